package com.solmetia.redquantairctc.Profile.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One option of a server-supplied choice list (id proofs, banks, incomes, car models, travel
 * frequencies, dynamic profile options). The name is shown to the user and the id is what gets
 * sent back.
 */
@Parcel
public class ArrayObject {

    @SerializedName("name")
    String name;

    @SerializedName("id")
    int id;

    public ArrayObject() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
