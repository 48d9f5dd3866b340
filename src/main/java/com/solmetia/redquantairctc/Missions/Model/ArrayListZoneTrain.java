package com.solmetia.redquantairctc.Missions.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One zone of "zone_array". Fields are package-private because MissionModel$$Parcelable and
 * ArrayListZoneTrain$$Parcelable in this package read and write them directly.
 */
@Parcel
public class ArrayListZoneTrain {

    @SerializedName("name")
    String name;

    @SerializedName("id")
    String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
