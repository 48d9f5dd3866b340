/*
 * Carries an ActivitiesModel through an Android Parcel. writeToParcel stores count, id and type
 * from the wrapped model, and the Parcel constructor reads them into a new model that getParcel
 * returns. Adding a field means adding it at the same place in both methods.
 */
package com.solmetia.redquantairctc.History.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Read order must mirror write order exactly: count, id, type.
 */
public class ActivitiesModel$$Parcelable implements Parcelable, ParcelWrapper<com.solmetia.redquantairctc.History.Model.ActivitiesModel> {

    private com.solmetia.redquantairctc.History.Model.ActivitiesModel activitiesModel$$0;

    /**
     * Android rebuilds wrappers through this public static CREATOR field, which it finds by name.
     */
    public static final Creator<com.solmetia.redquantairctc.History.Model.ActivitiesModel$$Parcelable> CREATOR = new Creator<com.solmetia.redquantairctc.History.Model.ActivitiesModel$$Parcelable>() {
        @Override
        public com.solmetia.redquantairctc.History.Model.ActivitiesModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new com.solmetia.redquantairctc.History.Model.ActivitiesModel$$Parcelable(parcel$$2);
        }

        @Override
        public com.solmetia.redquantairctc.History.Model.ActivitiesModel$$Parcelable[] newArray(int size) {
            return new com.solmetia.redquantairctc.History.Model.ActivitiesModel$$Parcelable[size];
        }
    };

    public ActivitiesModel$$Parcelable(Parcel parcel$$3) {
        com.solmetia.redquantairctc.History.Model.ActivitiesModel activitiesModel$$1 = new com.solmetia.redquantairctc.History.Model.ActivitiesModel();
        // Both ints come first, so swapping the count and id reads would silently exchange the two
        // values rather than fail.
        activitiesModel$$1.count = parcel$$3.readInt();
        activitiesModel$$1.id = parcel$$3.readInt();
        activitiesModel$$1.type = parcel$$3.readString();
        // The field is set only after all three reads have run.
        activitiesModel$$0 = activitiesModel$$1;
    }

    /**
     * Wraps without copying; writeToParcel reads the model's fields when it runs.
     */
    public ActivitiesModel$$Parcelable(com.solmetia.redquantairctc.History.Model.ActivitiesModel activitiesModel$$2) {
        activitiesModel$$0 = activitiesModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        parcel$$0.writeInt(activitiesModel$$0.count);
        parcel$$0.writeInt(activitiesModel$$0.id);
        parcel$$0.writeString(activitiesModel$$0.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.solmetia.redquantairctc.History.Model.ActivitiesModel getParcel() {
        return activitiesModel$$0;
    }
}
