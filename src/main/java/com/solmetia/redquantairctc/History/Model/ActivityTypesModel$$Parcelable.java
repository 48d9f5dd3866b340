/*
 * Wraps an ActivityTypesModel so it can be written to and rebuilt from an Android Parcel.
 * writeToParcel writes the activities array first, then ntfn_count, message and status. The Parcel
 * constructor reads them back in exactly that order, so both sides must change together. Each
 * array element goes through a private read/write helper pair that handles its count, id and type.
 * getParcel returns the wrapped model to Parceler.
 */
package com.solmetia.redquantairctc.History.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ActivityTypesModel$$Parcelable implements Parcelable, ParcelWrapper<com.solmetia.redquantairctc.History.Model.ActivityTypesModel> {

    private com.solmetia.redquantairctc.History.Model.ActivityTypesModel activityTypesModel$$0;

    /**
     * Android uses CREATOR to rebuild wrappers from a Parcel; newArray only allocates an empty
     * typed array of the requested size.
     */
    public static final Creator<com.solmetia.redquantairctc.History.Model.ActivityTypesModel$$Parcelable> CREATOR = new Creator<com.solmetia.redquantairctc.History.Model.ActivityTypesModel$$Parcelable>() {
        @Override
        public com.solmetia.redquantairctc.History.Model.ActivityTypesModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new com.solmetia.redquantairctc.History.Model.ActivityTypesModel$$Parcelable(parcel$$2);
        }

        @Override
        public com.solmetia.redquantairctc.History.Model.ActivityTypesModel$$Parcelable[] newArray(int size) {
            return new com.solmetia.redquantairctc.History.Model.ActivityTypesModel$$Parcelable[size];
        }
    };

    public ActivityTypesModel$$Parcelable(Parcel parcel$$3) {
        com.solmetia.redquantairctc.History.Model.ActivityTypesModel activityTypesModel$$1 = new com.solmetia.redquantairctc.History.Model.ActivityTypesModel();
        // A length prefix comes first: -1 means the array was null, otherwise it is the element
        // count; for example 3 allocates three slots and reads three entries.
        int int$$0 = parcel$$3.readInt();
        com.solmetia.redquantairctc.History.Model.ActivitiesModel[] com$innovative$redquantairctc$History$Model$ActivitiesModel$$0;
        if (int$$0 < 0) {
            com$innovative$redquantairctc$History$Model$ActivitiesModel$$0 = null;
        } else {
            com$innovative$redquantairctc$History$Model$ActivitiesModel$$0 = new com.solmetia.redquantairctc.History.Model.ActivitiesModel[int$$0];
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                // Each element has its own marker int: -1 means a null slot, and any other value
                // (the writer uses 1) means a count/id/type record follows.
                com$innovative$redquantairctc$History$Model$ActivitiesModel$$0[int$$1] = (parcel$$3.readInt() == -1) ? null : readcom_innovative_redquantairctc_History_Model_ActivitiesModel(parcel$$3);
            }
        }
        activityTypesModel$$1.activities = com$innovative$redquantairctc$History$Model$ActivitiesModel$$0;
        // The scalar fields follow the array in the same order writeToParcel wrote them; a
        // mismatch would shift every later read.
        activityTypesModel$$1.ntfn_count = parcel$$3.readInt();
        activityTypesModel$$1.message = parcel$$3.readString();
        activityTypesModel$$1.status = parcel$$3.readInt();
        activityTypesModel$$0 = activityTypesModel$$1;
    }

    /**
     * Keeps a reference to the given model for writing or unwrapping; no copy is made.
     */
    public ActivityTypesModel$$Parcelable(com.solmetia.redquantairctc.History.Model.ActivityTypesModel activityTypesModel$$2) {
        activityTypesModel$$0 = activityTypesModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A null array is written as -1 so the reader restores null; an empty array writes 0 and
        // comes back as an empty array.
        if (activityTypesModel$$0.activities == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(activityTypesModel$$0.activities.length);
            for (com.solmetia.redquantairctc.History.Model.ActivitiesModel com$innovative$redquantairctc$History$Model$ActivitiesModel$$1 : activityTypesModel$$0.activities) {
                // Null elements are kept as a -1 marker so array positions survive the round trip.
                if (com$innovative$redquantairctc$History$Model$ActivitiesModel$$1 == null) {
                    parcel$$0.writeInt(-1);
                } else {
                    parcel$$0.writeInt(1);
                    writecom_innovative_redquantairctc_History_Model_ActivitiesModel(com$innovative$redquantairctc$History$Model$ActivitiesModel$$1, parcel$$0, flags);
                }
            }
        }
        parcel$$0.writeInt(activityTypesModel$$0.ntfn_count);
        // Parcel.writeString accepts null, so a null message reads back as null.
        parcel$$0.writeString(activityTypesModel$$0.message);
        parcel$$0.writeInt(activityTypesModel$$0.status);
    }

    /**
     * Reads count, id and type in the same order the matching write helper emits them.
     */
    private com.solmetia.redquantairctc.History.Model.ActivitiesModel readcom_innovative_redquantairctc_History_Model_ActivitiesModel(Parcel parcel$$1) {
        com.solmetia.redquantairctc.History.Model.ActivitiesModel activitiesModel$$0 = new com.solmetia.redquantairctc.History.Model.ActivitiesModel();
        activitiesModel$$0.count = parcel$$1.readInt();
        activitiesModel$$0.id = parcel$$1.readInt();
        String string$$0 = parcel$$1.readString();
        activitiesModel$$0.type = string$$0;
        return activitiesModel$$0;
    }

    private void writecom_innovative_redquantairctc_History_Model_ActivitiesModel(com.solmetia.redquantairctc.History.Model.ActivitiesModel activitiesModel$$1, Parcel parcel$$2, int flags$$0) {
        parcel$$2.writeInt(activitiesModel$$1.count);
        parcel$$2.writeInt(activitiesModel$$1.id);
        parcel$$2.writeString(activitiesModel$$1.type);
    }

    @Override
    public int describeContents() {
        // The content holds no file descriptors, so no special content flags are reported.
        return 0;
    }

    @Override
    public com.solmetia.redquantairctc.History.Model.ActivityTypesModel getParcel() {
        return activityTypesModel$$0;
    }
}
