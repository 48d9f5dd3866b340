package com.solmetia.redquantairctc.ReferAndEarn.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Lets a IncomeList travel in a Bundle or Intent; Parcels.unwrap returns the wrapped model.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * Nullable numbers, arrays, lists and nested objects start with -1 for null.
 */
public class IncomeList$$Parcelable implements Parcelable, ParcelWrapper<IncomeList> {

    private IncomeList incomeList;

    public IncomeList$$Parcelable(Parcel parcel) {
        incomeList = new IncomeList();
        incomeList.id = parcel.readInt();
        incomeList.name = parcel.readString();
    }

    public IncomeList$$Parcelable(IncomeList incomeList) {
        this.incomeList = incomeList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(incomeList.id);
        parcel.writeString(incomeList.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public IncomeList getParcel() {
        return incomeList;
    }

    public static final Creator CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<IncomeList$$Parcelable> {
        public IncomeList$$Parcelable createFromParcel(Parcel parcel) {
            return new IncomeList$$Parcelable(parcel);
        }

        public IncomeList$$Parcelable[] newArray(int size) {
            return new IncomeList$$Parcelable[size];
        }
    }
}
