package com.solmetia.redquantairctc.Missions.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One train of "train_list". The display name is what the dashboard spinner shows; its first five
 * characters are taken as the train number and the text from index 7 as the train name, e.g.
 * "12951: Rajdhani".
 */
@Parcel
public class ArrayObjectTrainList {

    @SerializedName("trainName")
    String trainName;

    @SerializedName("trainNo")
    String trainNo;

    @SerializedName("trainDisplayName")
    String trainDisplayName;

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    public String getTrainDisplayName() {
        return trainDisplayName;
    }

    public void setTrainDisplayName(String trainDisplayName) {
        this.trainDisplayName = trainDisplayName;
    }
}
