/*
 * Moves a MapAssignmentModel through an Android Parcel as fourteen values: eleven strings, a float
 * for distance, and ints for self_assign and shop_id. writeToParcel and the Parcel constructor
 * walk the fields in one fixed order, so a field added to the model has to go in at the same place
 * in both. CREATOR calls the constructor when the platform rebuilds the wrapper, and getParcel
 * returns the model.
 */
package com.solmetia.redquantairctc.Maps.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for MapAssignmentModel, in the field order of the inline copy in
 * MapResponseModel$$Parcelable.
 */
public class MapAssignmentModel$$Parcelable implements Parcelable, ParcelWrapper<MapAssignmentModel> {

    public static final Parcelable.Creator<MapAssignmentModel$$Parcelable> CREATOR = new Parcelable.Creator<MapAssignmentModel$$Parcelable>() {
        @Override
        public MapAssignmentModel$$Parcelable createFromParcel(Parcel in) {
            return new MapAssignmentModel$$Parcelable(in);
        }

        @Override
        public MapAssignmentModel$$Parcelable[] newArray(int size) {
            return new MapAssignmentModel$$Parcelable[size];
        }
    };

    /**
     * Holds the instance given by the first constructor, or a fresh one built by the Parcel
     * constructor.
     */
    private MapAssignmentModel mapAssignmentModel;

    /**
     * Wraps the given instance as it is, without copying it.
     */
    public MapAssignmentModel$$Parcelable(MapAssignmentModel mapAssignmentModel) {
        this.mapAssignmentModel = mapAssignmentModel;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    public MapAssignmentModel$$Parcelable(Parcel in) {
        mapAssignmentModel = new MapAssignmentModel();
        mapAssignmentModel.date_to_show = in.readString();
        // distance travels as a float between two strings; reading it with any other type would
        // shift every later field out of place.
        mapAssignmentModel.distance = in.readFloat();
        mapAssignmentModel.latitude = in.readString();
        mapAssignmentModel.type = in.readString();
        mapAssignmentModel.shop_fee = in.readString();
        // Written as 1 or 0; only 1 reads back as true.
        mapAssignmentModel.self_assign = in.readInt() == 1;
        // shop_id is read as an int right after the self_assign marker, matching the writer's
        // order.
        mapAssignmentModel.shop_id = in.readInt();
        mapAssignmentModel.shop_start_date = in.readString();
        mapAssignmentModel.shop_end_date = in.readString();
        mapAssignmentModel.total_amount = in.readString();
        mapAssignmentModel.location = in.readString();
        mapAssignmentModel.reimbursement = in.readString();
        mapAssignmentModel.customer_name = in.readString();
        mapAssignmentModel.longitude = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mapAssignmentModel.date_to_show);
        dest.writeFloat(mapAssignmentModel.distance);
        dest.writeString(mapAssignmentModel.latitude);
        dest.writeString(mapAssignmentModel.type);
        dest.writeString(mapAssignmentModel.shop_fee);
        dest.writeInt(mapAssignmentModel.self_assign ? 1 : 0);
        dest.writeInt(mapAssignmentModel.shop_id);
        dest.writeString(mapAssignmentModel.shop_start_date);
        dest.writeString(mapAssignmentModel.shop_end_date);
        dest.writeString(mapAssignmentModel.total_amount);
        dest.writeString(mapAssignmentModel.location);
        dest.writeString(mapAssignmentModel.reimbursement);
        dest.writeString(mapAssignmentModel.customer_name);
        // longitude is written last and the reader stops after it, so a value appended here must
        // also be read at the end of the constructor.
        dest.writeString(mapAssignmentModel.longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MapAssignmentModel getParcel() {
        return mapAssignmentModel;
    }
}
