/*
 * Writes the five SearchAreaModel fields as int, string, int, double, double, and reads them back
 * the same way into a new instance. The Parcel constructor runs when Android calls
 * CREATOR.createFromParcel.
 */
package com.solmetia.redquantairctc.Search.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for SearchAreaModel.
 */
public class SearchAreaModel$$Parcelable implements Parcelable, ParcelWrapper<SearchAreaModel> {

    public static final Parcelable.Creator<SearchAreaModel$$Parcelable> CREATOR = new Parcelable.Creator<SearchAreaModel$$Parcelable>() {
        @Override
        public SearchAreaModel$$Parcelable createFromParcel(Parcel in) {
            return new SearchAreaModel$$Parcelable(in);
        }

        @Override
        public SearchAreaModel$$Parcelable[] newArray(int size) {
            return new SearchAreaModel$$Parcelable[size];
        }
    };

    /**
     * Must be non-null when writeToParcel runs, since that method reads its fields without a
     * check.
     */
    private SearchAreaModel searchAreaModel;

    /**
     * Wraps the given instance as it is, without copying it.
     */
    public SearchAreaModel$$Parcelable(SearchAreaModel searchAreaModel) {
        this.searchAreaModel = searchAreaModel;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    public SearchAreaModel$$Parcelable(Parcel in) {
        searchAreaModel = new SearchAreaModel();
        // Every field is a primitive or a string, so no null markers are needed. readString itself
        // restores a null name.
        searchAreaModel.area_id = in.readInt();
        searchAreaModel.area_name = in.readString();
        searchAreaModel.city_id = in.readInt();
        searchAreaModel.lat = in.readDouble();
        searchAreaModel.lng = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(searchAreaModel.area_id);
        dest.writeString(searchAreaModel.area_name);
        dest.writeInt(searchAreaModel.city_id);
        dest.writeDouble(searchAreaModel.lat);
        dest.writeDouble(searchAreaModel.lng);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public SearchAreaModel getParcel() {
        return searchAreaModel;
    }
}
