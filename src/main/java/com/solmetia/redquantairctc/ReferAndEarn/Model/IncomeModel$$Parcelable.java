/*
 * Moves an IncomeModel through a Parcel. It writes status, message, then the income list as a size
 * (or -1 when null), followed for each entry by a marker of 1 or -1 and then the entry's id and
 * name. The Parcel constructor, used by CREATOR, rebuilds the list in order through
 * readIncomeList, and getParcel returns the model.
 */
package com.solmetia.redquantairctc.ReferAndEarn.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

/**
 * Lets a IncomeModel travel in a Bundle or Intent; Parcels.unwrap returns the wrapped model.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * Nullable numbers, arrays, lists and nested objects start with -1 for null.
 */
public class IncomeModel$$Parcelable implements Parcelable, ParcelWrapper<IncomeModel> {

    private IncomeModel incomeModel;

    public IncomeModel$$Parcelable(Parcel parcel) {
        incomeModel = new IncomeModel();
        incomeModel.status = parcel.readInt();
        incomeModel.message = parcel.readString();
        // Example: a written list of three entries with one null gives 3 here, and the loop
        // produces a three-element ArrayList with null at that index.
        int size = parcel.readInt();
        // Stays null for a negative size, so a null list and an empty list remain distinct.
        ArrayList<IncomeList> list = null;
        if (size >= 0) {
            list = new ArrayList<IncomeList>();
            for (int i = 0; i < size; i++) {
                list.add((parcel.readInt() == -1) ? null : readIncomeList(parcel));
            }
        }
        incomeModel.incomeLists = list;
    }

    public IncomeModel$$Parcelable(IncomeModel incomeModel) {
        this.incomeModel = incomeModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(incomeModel.status);
        parcel.writeString(incomeModel.message);
        if (incomeModel.incomeLists == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(incomeModel.incomeLists.size());
            // Iterating the list keeps element order, and the reader restores that order index by
            // index.
            for (IncomeList incomeList : incomeModel.incomeLists) {
                if (incomeList == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeIncomeList(incomeList, parcel, flags);
                }
            }
        }
    }

    /**
     * Entries are read inline as id then name, the same layout IncomeList$$Parcelable uses.
     */
    private IncomeList readIncomeList(Parcel parcel) {
        IncomeList incomeList = new IncomeList();
        incomeList.id = parcel.readInt();
        incomeList.name = parcel.readString();
        return incomeList;
    }

    private void writeIncomeList(IncomeList incomeList, Parcel parcel, int flags) {
        parcel.writeInt(incomeList.id);
        parcel.writeString(incomeList.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public IncomeModel getParcel() {
        return incomeModel;
    }

    /**
     * Android looks this field up by name, and the private Creator class sends each Parcel to the
     * Parcel constructor.
     */
    public static final Creator CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<IncomeModel$$Parcelable> {
        public IncomeModel$$Parcelable createFromParcel(Parcel parcel) {
            return new IncomeModel$$Parcelable(parcel);
        }

        public IncomeModel$$Parcelable[] newArray(int size) {
            return new IncomeModel$$Parcelable[size];
        }
    }
}
