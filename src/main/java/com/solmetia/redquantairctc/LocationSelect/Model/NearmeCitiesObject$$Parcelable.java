/*
 * Moves a NearmeCitiesObject through an Android Parcel as id, name, latitude and longitude, and
 * the Parcel constructor reads them back in the same order. CREATOR calls that constructor when
 * the platform rebuilds the wrapper. NearMeCityModel$$Parcelable uses the same four-field layout
 * for each array element.
 */
package com.solmetia.redquantairctc.LocationSelect.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for NearmeCitiesObject.
 */
public class NearmeCitiesObject$$Parcelable implements Parcelable, ParcelWrapper<NearmeCitiesObject> {

    public static final Parcelable.Creator<NearmeCitiesObject$$Parcelable> CREATOR = new Parcelable.Creator<NearmeCitiesObject$$Parcelable>() {
        @Override
        public NearmeCitiesObject$$Parcelable createFromParcel(Parcel in) {
            return new NearmeCitiesObject$$Parcelable(in);
        }

        @Override
        public NearmeCitiesObject$$Parcelable[] newArray(int size) {
            return new NearmeCitiesObject$$Parcelable[size];
        }
    };

    /**
     * The wrapped model; it must be set before writeToParcel, which reads its fields directly.
     */
    private NearmeCitiesObject nearmeCitiesObject;

    /**
     * Wraps the given instance as it is, without copying it.
     */
    public NearmeCitiesObject$$Parcelable(NearmeCitiesObject nearmeCitiesObject) {
        this.nearmeCitiesObject = nearmeCitiesObject;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    public NearmeCitiesObject$$Parcelable(Parcel in) {
        // A fresh model is built here, so the rebuilt wrapper shares no object with the one that
        // was written.
        nearmeCitiesObject = new NearmeCitiesObject();
        nearmeCitiesObject.id = in.readInt();
        nearmeCitiesObject.name = in.readString();
        nearmeCitiesObject.latitude = in.readString();
        nearmeCitiesObject.longitude = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of the three strings may be null; Parcel.writeString and readString carry a null
        // through.
        dest.writeInt(nearmeCitiesObject.id);
        dest.writeString(nearmeCitiesObject.name);
        dest.writeString(nearmeCitiesObject.latitude);
        dest.writeString(nearmeCitiesObject.longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NearmeCitiesObject getParcel() {
        return nearmeCitiesObject;
    }
}
