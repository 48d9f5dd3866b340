/*
 * Moves a ReferAndEarnModel through a Parcel. It writes status, message, then the referral list as
 * a size or -1, with a marker before each entry. writeReferralList flattens each ReferralList
 * inline, and readReferralList reads its ten fields back in the same order. The nullable Integer
 * fields get a presence marker before their value, while strings rely on writeString to carry
 * null.
 */
package com.solmetia.redquantairctc.ReferAndEarn.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

/**
 * Lets a ReferAndEarnModel travel in a Bundle or Intent; Parcels.unwrap returns the wrapped model.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * Nullable numbers, arrays, lists and nested objects start with -1 for null.
 */
public class ReferAndEarnModel$$Parcelable implements Parcelable, ParcelWrapper<ReferAndEarnModel> {

    private ReferAndEarnModel referAndEarnModel;

    /**
     * CREATOR calls this constructor to rebuild the model from a Parcel.
     */
    public ReferAndEarnModel$$Parcelable(Parcel parcel) {
        referAndEarnModel = new ReferAndEarnModel();
        referAndEarnModel.status = parcel.readInt();
        referAndEarnModel.message = parcel.readString();
        int size = parcel.readInt();
        // Stays null for a negative size, so a null list and an empty list remain distinct.
        ArrayList<ReferralList> list = null;
        if (size >= 0) {
            list = new ArrayList<ReferralList>();
            for (int i = 0; i < size; i++) {
                list.add((parcel.readInt() == -1) ? null : readReferralList(parcel));
            }
        }
        referAndEarnModel.referralLists = list;
    }

    public ReferAndEarnModel$$Parcelable(ReferAndEarnModel referAndEarnModel) {
        this.referAndEarnModel = referAndEarnModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(referAndEarnModel.status);
        parcel.writeString(referAndEarnModel.message);
        if (referAndEarnModel.referralLists == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(referAndEarnModel.referralLists.size());
            for (ReferralList referralList : referAndEarnModel.referralLists) {
                if (referralList == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeReferralList(referralList, parcel, flags);
                }
            }
        }
    }

    private ReferralList readReferralList(Parcel parcel) {
        ReferralList referralList = new ReferralList();
        // The marker is -1 for null, or 1 followed by the value. So two ints are read when a value
        // is present and one when it is absent. Example: referralItemId 42 is written as 1, 42 and
        // read back as 42; null is written as just -1.
        int tmpReferralItemId = parcel.readInt();
        referralList.referralItemId = tmpReferralItemId < 0 ? null : parcel.readInt();
        referralList.city = parcel.readString();
        referralList.age = parcel.readString();
        referralList.gender = parcel.readString();
        referralList.brands = parcel.readString();
        // income and referralFees use the same marker scheme as referralItemId.
        int tmpIncome = parcel.readInt();
        referralList.income = tmpIncome < 0 ? null : parcel.readInt();
        int tmpReferralFees = parcel.readInt();
        referralList.referralFees = tmpReferralFees < 0 ? null : parcel.readInt();
        referralList.purpose = parcel.readString();
        referralList.infoText = parcel.readString();
        referralList.shareText = parcel.readString();
        return referralList;
    }

    private void writeReferralList(ReferralList referralList, Parcel parcel, int flags) {
        // Boxed Integer fields need the extra marker because a bare int cannot express null.
        // Unboxing happens only in the else branch.
        if (referralList.referralItemId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(referralList.referralItemId);
        }
        // Strings need no marker because writeString already carries null.
        parcel.writeString(referralList.city);
        parcel.writeString(referralList.age);
        parcel.writeString(referralList.gender);
        parcel.writeString(referralList.brands);
        if (referralList.income == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(referralList.income);
        }
        if (referralList.referralFees == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(referralList.referralFees);
        }
        // These three strings close the entry, and readReferralList reads them last in the same
        // order.
        parcel.writeString(referralList.purpose);
        parcel.writeString(referralList.infoText);
        parcel.writeString(referralList.shareText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReferAndEarnModel getParcel() {
        return referAndEarnModel;
    }

    /**
     * Android looks this field up by name to rebuild the wrapper from a Parcel.
     */
    public static final Creator CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<ReferAndEarnModel$$Parcelable> {
        public ReferAndEarnModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ReferAndEarnModel$$Parcelable(parcel);
        }

        public ReferAndEarnModel$$Parcelable[] newArray(int size) {
            return new ReferAndEarnModel$$Parcelable[size];
        }
    }
}
