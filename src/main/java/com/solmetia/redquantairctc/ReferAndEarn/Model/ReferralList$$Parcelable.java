/*
 * Lets a ReferralList travel in an Android Parcel by wrapping it and writing its ten fields in a
 * fixed order. The Parcel constructor reads them back in the same order into a fresh ReferralList.
 * Strings are written directly, while each Integer is preceded by a flag so that null survives the
 * round trip. CREATOR rebuilds wrappers from parcels, and getParcel returns the wrapped object to
 * Parceler's unwrap.
 */
package com.solmetia.redquantairctc.ReferAndEarn.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ReferralList$$Parcelable implements Parcelable, ParcelWrapper<ReferralList> {


    private ReferralList referralList;

    /**
     * The reads must match writeToParcel field by field; swapping two reads would shift every
     * later field.
     */
    public ReferralList$$Parcelable(Parcel in) {
        referralList = new ReferralList();
        // Any negative flag gives null without reading a value; otherwise the next int is the
        // value. For example, flag 1 followed by 2500 gives income 2500.
        int tmpIncome = in.readInt();
        referralList.income = tmpIncome < 0 ? null : in.readInt();
        referralList.infoText = in.readString();
        referralList.brands = in.readString();
        referralList.gender = in.readString();
        int tmpReferralFees = in.readInt();
        referralList.referralFees = tmpReferralFees < 0 ? null : in.readInt();
        referralList.city = in.readString();
        referralList.purpose = in.readString();
        int tmpReferralItemId = in.readInt();
        referralList.referralItemId = tmpReferralItemId < 0 ? null : in.readInt();
        referralList.shareText = in.readString();
        referralList.age = in.readString();
    }

    /**
     * Wraps the given object without copying it, so later changes to it are what gets written.
     */
    public ReferralList$$Parcelable(ReferralList referralList) {
        this.referralList = referralList;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild the wrapper from a Parcel.
     */
    public static final Creator CREATOR = new Creator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here fixes the layout: income, infoText, brands, gender, referralFees, city,
     * purpose, referralItemId, shareText, age.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // A leading -1 marks a null Integer, 1 a present value
        if (referralList.income == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            dest.writeInt(referralList.income);
        }
        dest.writeString(referralList.infoText);
        dest.writeString(referralList.brands);
        dest.writeString(referralList.gender);
        if (referralList.referralFees == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            dest.writeInt(referralList.referralFees);
        }
        dest.writeString(referralList.city);
        dest.writeString(referralList.purpose);
        if (referralList.referralItemId == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            dest.writeInt(referralList.referralItemId);
        }
        dest.writeString(referralList.shareText);
        dest.writeString(referralList.age);
    }

    @Override
    public ReferralList getParcel() {
        return referralList;
    }

    private static final class Creator implements Parcelable.Creator<ReferralList$$Parcelable> {
        public ReferralList$$Parcelable createFromParcel(Parcel in) {
            return new ReferralList$$Parcelable(in);
        }

        /**
         * Returns an array of the given size with every slot null, for the Parcelable.Creator
         * contract.
         */
        public ReferralList$$Parcelable[] newArray(int size) {
            return new ReferralList$$Parcelable[size];
        }
    }
}
