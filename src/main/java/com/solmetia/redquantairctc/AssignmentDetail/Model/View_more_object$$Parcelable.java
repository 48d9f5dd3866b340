/*
 * Moves a View_more_object through an Android Parcel as two strings and rebuilds it on the other
 * side. writeToParcel and the Parcel constructor must touch the same fields in the same order,
 * since a Parcel carries no field names.
 */
package com.solmetia.redquantairctc.AssignmentDetail.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps a View_more_object so it can pass through a Parcel: value, then key, the same order as
 * AssignmentDetailModel$$Parcelable uses for its elements.
 */
public class View_more_object$$Parcelable implements Parcelable, ParcelWrapper<View_more_object> {

    public static final ParcelCreator CREATOR = new ParcelCreator();
    private View_more_object viewMoreObject;

    private static final class ParcelCreator implements Creator<View_more_object$$Parcelable> {
        public View_more_object$$Parcelable createFromParcel(Parcel parcel) {
            return new View_more_object$$Parcelable(parcel);
        }

        public View_more_object$$Parcelable[] newArray(int size) {
            return new View_more_object$$Parcelable[size];
        }
    }

    /**
     * Builds a new model from the parcel; readString gives back null wherever null was written.
     */
    public View_more_object$$Parcelable(Parcel parcel) {
        this.viewMoreObject = new View_more_object();
        this.viewMoreObject.value = parcel.readString();
        this.viewMoreObject.key = parcel.readString();
    }

    /**
     * Wraps the given model by reference, so writeToParcel sends whatever its fields hold at write
     * time.
     */
    public View_more_object$$Parcelable(View_more_object model) {
        this.viewMoreObject = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.viewMoreObject.value);
        parcel.writeString(this.viewMoreObject.key);
    }

    public int describeContents() {
        return 0;
    }

    public View_more_object getParcel() {
        return this.viewMoreObject;
    }
}
