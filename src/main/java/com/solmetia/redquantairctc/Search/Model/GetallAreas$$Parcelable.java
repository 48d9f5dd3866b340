package com.solmetia.redquantairctc.Search.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for GetallAreas. The areas are written inline, each behind a 1 (present) or -1
 * (null) marker.
 */
public class GetallAreas$$Parcelable implements Parcelable, ParcelWrapper<GetallAreas> {

    public static final Parcelable.Creator<GetallAreas$$Parcelable> CREATOR = new Parcelable.Creator<GetallAreas$$Parcelable>() {
        @Override
        public GetallAreas$$Parcelable createFromParcel(Parcel in) {
            return new GetallAreas$$Parcelable(in);
        }

        @Override
        public GetallAreas$$Parcelable[] newArray(int size) {
            return new GetallAreas$$Parcelable[size];
        }
    };

    private GetallAreas getallAreas;

    /**
     * Wraps the given instance as it is, without copying it.
     */
    public GetallAreas$$Parcelable(GetallAreas getallAreas) {
        this.getallAreas = getallAreas;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    public GetallAreas$$Parcelable(Parcel in) {
        getallAreas = new GetallAreas();
        getallAreas.status = in.readInt();
        // A length of -1 restores a null array; each element then carries a 1 (present) or
        // -1 (null) marker.
        int areasLength = in.readInt();
        if (areasLength < 0) {
            getallAreas.areas = null;
        } else {
            SearchAreaModel[] areas = new SearchAreaModel[areasLength];
            for (int i = 0; i < areasLength; i++) {
                if (in.readInt() == -1) {
                    areas[i] = null;
                } else {
                    areas[i] = readSearchAreaModel(in);
                }
            }
            getallAreas.areas = areas;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getallAreas.status);
        if (getallAreas.areas == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(getallAreas.areas.length);
            for (SearchAreaModel elem : getallAreas.areas) {
                if (elem == null) {
                    dest.writeInt(-1);
                } else {
                    dest.writeInt(1);
                    writeSearchAreaModel(elem, dest, flags);
                }
            }
        }
    }

    /**
     * Must mirror writeSearchAreaModel field for field, in the same order.
     */
    private SearchAreaModel readSearchAreaModel(Parcel in) {
        SearchAreaModel searchAreaModel = new SearchAreaModel();
        searchAreaModel.area_id = in.readInt();
        searchAreaModel.area_name = in.readString();
        searchAreaModel.city_id = in.readInt();
        searchAreaModel.lat = in.readDouble();
        searchAreaModel.lng = in.readDouble();
        return searchAreaModel;
    }

    private void writeSearchAreaModel(SearchAreaModel searchAreaModel, Parcel dest, int flags) {
        dest.writeInt(searchAreaModel.area_id);
        dest.writeString(searchAreaModel.area_name);
        dest.writeInt(searchAreaModel.city_id);
        dest.writeDouble(searchAreaModel.lat);
        dest.writeDouble(searchAreaModel.lng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public GetallAreas getParcel() {
        return getallAreas;
    }
}
