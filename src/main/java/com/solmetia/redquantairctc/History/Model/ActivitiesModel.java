package com.solmetia.redquantairctc.History.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One activity type of the history or in-progress screen, with the number of shops it holds.
 */
@Parcel
public class ActivitiesModel {
    /**
     * Fields stay package-private because the Parcelable wrappers in this package read and write
     * them directly.
     */
    @SerializedName("count")
    int count;
    @SerializedName("id")
    int id;
    @SerializedName("type")
    String type;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
