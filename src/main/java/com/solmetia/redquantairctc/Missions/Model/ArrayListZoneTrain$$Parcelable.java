/*
 * Carries an ArrayListZoneTrain across a Parcel as two strings, name then id. CREATOR rebuilds the
 * wrapper by calling the Parcel constructor, which must read in the order writeToParcel writes,
 * while the model constructor wraps an existing object for writing; getParcel hands back the model
 * either constructor holds.
 */
package com.solmetia.redquantairctc.Missions.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps an ArrayListZoneTrain so it can pass through a Parcel: name, then id, the same order as
 * MissionModel$$Parcelable uses for its zone elements.
 */
public class ArrayListZoneTrain$$Parcelable implements Parcelable, ParcelWrapper<ArrayListZoneTrain> {

    /**
     * Android looks up this static field by name to rebuild the wrapper from a Parcel, so it must
     * stay public and keep its name.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private ArrayListZoneTrain arrayListZoneTrain;

    private static final class ParcelCreator implements Creator<ArrayListZoneTrain$$Parcelable> {
        public ArrayListZoneTrain$$Parcelable createFromParcel(Parcel parcel) {
            return new ArrayListZoneTrain$$Parcelable(parcel);
        }

        public ArrayListZoneTrain$$Parcelable[] newArray(int size) {
            return new ArrayListZoneTrain$$Parcelable[size];
        }
    }

    public ArrayListZoneTrain$$Parcelable(Parcel parcel) {
        this.arrayListZoneTrain = new ArrayListZoneTrain();
        // Reading order must match writeToParcel: swapping these two lines would put the id into
        // name and the name into id.
        this.arrayListZoneTrain.name = parcel.readString();
        this.arrayListZoneTrain.id = parcel.readString();
    }

    public ArrayListZoneTrain$$Parcelable(ArrayListZoneTrain model) {
        this.arrayListZoneTrain = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.arrayListZoneTrain.name);
        parcel.writeString(this.arrayListZoneTrain.id);
    }

    public int describeContents() {
        return 0;
    }

    public ArrayListZoneTrain getParcel() {
        return this.arrayListZoneTrain;
    }
}
