/*
 * Moves a Shop_instruction_object through an Android Parcel and back. writeToParcel walks the
 * wrapped model's value array and then its key. The Parcel constructor builds a new model by
 * reading the same values in the same order, and getParcel returns it. A Parcel holds no field
 * names, so the two methods must stay in step.
 */
package com.solmetia.redquantairctc.AssignmentDetail.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps a Shop_instruction_object so it can pass through a Parcel. Same layout as
 * AssignmentDetailModel$$Parcelable uses for its elements: the count of value (-1 for null), the
 * strings, then key.
 */
public class Shop_instruction_object$$Parcelable implements Parcelable, ParcelWrapper<Shop_instruction_object> {

    /**
     * Android looks up a public static field with exactly this name to rebuild the wrapper from a
     * parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private Shop_instruction_object shopInstructionObject;

    private static final class ParcelCreator implements Creator<Shop_instruction_object$$Parcelable> {
        public Shop_instruction_object$$Parcelable createFromParcel(Parcel parcel) {
            return new Shop_instruction_object$$Parcelable(parcel);
        }

        public Shop_instruction_object$$Parcelable[] newArray(int size) {
            return new Shop_instruction_object$$Parcelable[size];
        }
    }

    public Shop_instruction_object$$Parcelable(Parcel parcel) {
        this.shopInstructionObject = new Shop_instruction_object();
        // For value {"a","b"} the writer put 2, "a", "b" and then the key, so count is 2 and two
        // strings are read before key.
        int count = parcel.readInt();
        if (count < 0) {
            this.shopInstructionObject.value = null;
        } else {
            this.shopInstructionObject.value = new String[count];
            for (int i = 0; i < count; i++) {
                this.shopInstructionObject.value[i] = parcel.readString();
            }
        }
        this.shopInstructionObject.key = parcel.readString();
    }

    /**
     * Holds the model by reference; writeToParcel reads its fields when it runs, so the model must
     * not be null by then.
     */
    public Shop_instruction_object$$Parcelable(Shop_instruction_object model) {
        this.shopInstructionObject = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.shopInstructionObject.value == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(this.shopInstructionObject.value.length);
            for (String point : this.shopInstructionObject.value) {
                parcel.writeString(point);
            }
        }
        // The key goes last, after every value string.
        parcel.writeString(this.shopInstructionObject.key);
    }

    public int describeContents() {
        return 0;
    }

    public Shop_instruction_object getParcel() {
        return this.shopInstructionObject;
    }
}
