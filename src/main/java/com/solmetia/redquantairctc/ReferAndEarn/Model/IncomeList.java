package com.solmetia.redquantairctc.ReferAndEarn.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One income bracket. ReferralList.income holds the id; the name is the label shown for it.
 */
@Parcel
public class IncomeList {

    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
