/*
 * Carries an ArrayObjectTrainList across a Parcel as three strings: trainName, trainNo,
 * trainDisplayName. CREATOR calls the Parcel constructor to rebuild a fresh model, while the model
 * constructor wraps an existing one for writeToParcel; getParcel returns whichever model the
 * wrapper holds.
 */
package com.solmetia.redquantairctc.Missions.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps an ArrayObjectTrainList so it can pass through a Parcel: trainName, trainNo, then
 * trainDisplayName, the same order as MissionModel$$Parcelable uses for its train elements.
 */
public class ArrayObjectTrainList$$Parcelable implements Parcelable, ParcelWrapper<ArrayObjectTrainList> {

    /**
     * Android finds this static field by name when unmarshalling, so it must stay public and keep
     * its name.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private ArrayObjectTrainList arrayObjectTrainList;

    private static final class ParcelCreator implements Creator<ArrayObjectTrainList$$Parcelable> {
        public ArrayObjectTrainList$$Parcelable createFromParcel(Parcel parcel) {
            return new ArrayObjectTrainList$$Parcelable(parcel);
        }

        public ArrayObjectTrainList$$Parcelable[] newArray(int size) {
            return new ArrayObjectTrainList$$Parcelable[size];
        }
    }

    public ArrayObjectTrainList$$Parcelable(Parcel parcel) {
        this.arrayObjectTrainList = new ArrayObjectTrainList();
        // Three strings in a row carry no labels, so each read depends only on position; adding a
        // field means adding it at the same place in writeToParcel.
        this.arrayObjectTrainList.trainName = parcel.readString();
        this.arrayObjectTrainList.trainNo = parcel.readString();
        this.arrayObjectTrainList.trainDisplayName = parcel.readString();
    }

    public ArrayObjectTrainList$$Parcelable(ArrayObjectTrainList model) {
        this.arrayObjectTrainList = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.arrayObjectTrainList.trainName);
        parcel.writeString(this.arrayObjectTrainList.trainNo);
        parcel.writeString(this.arrayObjectTrainList.trainDisplayName);
    }

    public int describeContents() {
        return 0;
    }

    public ArrayObjectTrainList getParcel() {
        return this.arrayObjectTrainList;
    }
}
