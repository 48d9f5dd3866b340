/*
 * Carries a MissionAssgnModel across an Android Parcel by hand and implements Parceler's
 * ParcelWrapper, so getParcel returns the wrapped model. writeToParcel writes all eighteen model
 * fields in one fixed order, and the Parcel constructor reads them back in exactly that order into
 * a new model. Parcel values carry no names, so adding, removing or moving a field on one side
 * alone shifts every later read. The model constructor only wraps an existing object for writing.
 */
package com.solmetia.redquantairctc.Missions.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MissionAssgnModel$$Parcelable implements Parcelable, ParcelWrapper<MissionAssgnModel> {
    /**
     * Android looks up this public static CREATOR to rebuild the wrapper from a Parcel and to size
     * arrays of it.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private MissionAssgnModel missionAssgnModel;

    private static final class ParcelCreator implements Creator<MissionAssgnModel$$Parcelable> {
        public MissionAssgnModel$$Parcelable createFromParcel(Parcel parcel) {
            return new MissionAssgnModel$$Parcelable(parcel);
        }

        public MissionAssgnModel$$Parcelable[] newArray(int size) {
            return new MissionAssgnModel$$Parcelable[size];
        }
    }

    public MissionAssgnModel$$Parcelable(Parcel parcel) {
        boolean value;
        boolean checkinDone = false;
        this.missionAssgnModel = new MissionAssgnModel();
        this.missionAssgnModel.end_date = parcel.readString();
        this.missionAssgnModel.instructions = parcel.readString();
        // Booleans travel as ints: only 1 reads back as true, and 0 or any other number reads as
        // false.
        if (parcel.readInt() == 1) {
            value = true;
        } else {
            value = false;
        }
        this.missionAssgnModel.is_training_done = value;
        this.missionAssgnModel.header_title = parcel.readString();
        this.missionAssgnModel.city = parcel.readString();
        if (parcel.readInt() == 1) {
            value = true;
        } else {
            value = false;
        }
        this.missionAssgnModel.is_training_required = value;
        if (parcel.readInt() == 1) {
            value = true;
        } else {
            value = false;
        }
        this.missionAssgnModel.is_questionnaire_done = value;
        this.missionAssgnModel.type = parcel.readString();
        // application_id and shop_id are the two int fields. They sit between string fields here
        // at the same positions where writeToParcel puts them.
        this.missionAssgnModel.application_id = parcel.readInt();
        this.missionAssgnModel.instruction_file_path = parcel.readString();
        this.missionAssgnModel.shop_id = parcel.readInt();
        if (parcel.readInt() == 1) {
            value = true;
        } else {
            value = false;
        }
        this.missionAssgnModel.is_instruction_read = value;
        this.missionAssgnModel.location = parcel.readString();
        if (parcel.readInt() == 1) {
            value = true;
        } else {
            value = false;
        }
        this.missionAssgnModel.is_checkout_done = value;
        this.missionAssgnModel.customer_name = parcel.readString();
        this.missionAssgnModel.visit_date = parcel.readString();
        this.missionAssgnModel.start_date = parcel.readString();
        // checkinDone starts false, so the last flag becomes true only when the int read is 1.
        if (parcel.readInt() == 1) {
            checkinDone = true;
        }
        this.missionAssgnModel.is_checkin_done = checkinDone;
    }

    public MissionAssgnModel$$Parcelable(MissionAssgnModel model) {
        this.missionAssgnModel = model;
    }

    /**
     * Write order: end_date, instructions, is_training_done, header_title, city,
     * is_training_required, is_questionnaire_done, type, application_id, instruction_file_path,
     * shop_id, is_instruction_read, location, is_checkout_done, customer_name, visit_date,
     * start_date, is_checkin_done.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        int flag;
        // checkinFlag starts at 1 and drops to 0 only when is_checkin_done is false. The other
        // flags reuse flag, which is set afresh before each write.
        int checkinFlag = 1;
        parcel.writeString(this.missionAssgnModel.end_date);
        parcel.writeString(this.missionAssgnModel.instructions);
        if (this.missionAssgnModel.is_training_done) {
            flag = 1;
        } else {
            flag = 0;
        }
        parcel.writeInt(flag);
        parcel.writeString(this.missionAssgnModel.header_title);
        parcel.writeString(this.missionAssgnModel.city);
        if (this.missionAssgnModel.is_training_required) {
            flag = 1;
        } else {
            flag = 0;
        }
        parcel.writeInt(flag);
        if (this.missionAssgnModel.is_questionnaire_done) {
            flag = 1;
        } else {
            flag = 0;
        }
        parcel.writeInt(flag);
        parcel.writeString(this.missionAssgnModel.type);
        parcel.writeInt(this.missionAssgnModel.application_id);
        parcel.writeString(this.missionAssgnModel.instruction_file_path);
        parcel.writeInt(this.missionAssgnModel.shop_id);
        if (this.missionAssgnModel.is_instruction_read) {
            flag = 1;
        } else {
            flag = 0;
        }
        parcel.writeInt(flag);
        parcel.writeString(this.missionAssgnModel.location);
        if (this.missionAssgnModel.is_checkout_done) {
            flag = 1;
        } else {
            flag = 0;
        }
        parcel.writeInt(flag);
        parcel.writeString(this.missionAssgnModel.customer_name);
        parcel.writeString(this.missionAssgnModel.visit_date);
        parcel.writeString(this.missionAssgnModel.start_date);
        if (!this.missionAssgnModel.is_checkin_done) {
            checkinFlag = 0;
        }
        parcel.writeInt(checkinFlag);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public MissionAssgnModel getParcel() {
        return this.missionAssgnModel;
    }
}
