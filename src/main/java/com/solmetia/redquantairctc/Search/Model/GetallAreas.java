/*
 * Decoded getAllAreas reply that Gson fills by JSON key. @Parcel lets it be wrapped by
 * GetallAreas$$Parcelable.
 */
package com.solmetia.redquantairctc.Search.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * getAllAreas response. Status 0 means no area matched; otherwise areas holds the matches.
 */
@Parcel
public class GetallAreas {

    @SerializedName("status")
    int status;

    /**
     * A plain array, so a missing key leaves it null. Its elements may be null as well.
     */
    @SerializedName("areas")
    SearchAreaModel[] areas;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SearchAreaModel[] getAreas() {
        return areas;
    }

    public void setAreas(SearchAreaModel[] areas) {
        this.areas = areas;
    }
}
