/*
 * Flattens a ShopInfoModel into a Parcel and back. writeToParcel emits fourteen values: strings,
 * one float and several ints. The Parcel constructor, reached through CREATOR, builds a new
 * ShopInfoModel and reads the same types in the same sequence. getParcel returns the model. The
 * format is positional, so reordering or retyping a single line on one side shifts every later
 * field.
 */
package com.solmetia.redquantairctc.Home.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for ShopInfoModel. The field order is the one CustomerListModel$$Parcelable and
 * MoreAssgnModel$$Parcelable use for their inline copies; all three must change together.
 */
public class ShopInfoModel$$Parcelable implements Parcelable, ParcelWrapper<ShopInfoModel> {

    public static final Parcelable.Creator<ShopInfoModel$$Parcelable> CREATOR = new Parcelable.Creator<ShopInfoModel$$Parcelable>() {
        @Override
        public ShopInfoModel$$Parcelable createFromParcel(Parcel in) {
            return new ShopInfoModel$$Parcelable(in);
        }

        @Override
        public ShopInfoModel$$Parcelable[] newArray(int size) {
            return new ShopInfoModel$$Parcelable[size];
        }
    };

    /**
     * Holds the instance handed to the constructor, or the one built from a Parcel. getParcel
     * returns this same object.
     */
    private ShopInfoModel shopInfoModel;

    /**
     * Wraps the given instance as it is, without copying it.
     */
    public ShopInfoModel$$Parcelable(ShopInfoModel shopInfoModel) {
        this.shopInfoModel = shopInfoModel;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    public ShopInfoModel$$Parcelable(Parcel in) {
        shopInfoModel = new ShopInfoModel();
        shopInfoModel.date_to_show = in.readString();
        // This readFloat must pair with the writeFloat in writeToParcel. Reading it as an int or a
        // string would push every later field out of step.
        shopInfoModel.distance = in.readFloat();
        shopInfoModel.latitude = in.readString();
        shopInfoModel.type = in.readString();
        shopInfoModel.shop_fee = in.readString();
        // Written as 1 or 0; only 1 reads back as true.
        shopInfoModel.self_assign = in.readInt() == 1;
        shopInfoModel.shop_id = in.readInt();
        shopInfoModel.shop_start_date = in.readString();
        shopInfoModel.shop_end_date = in.readString();
        // An int that keeps 0 as 0, so a restored model still shows the reimbursement instead of
        // an amount.
        shopInfoModel.total_amount = in.readInt();
        shopInfoModel.location = in.readString();
        shopInfoModel.reimbursement = in.readString();
        shopInfoModel.customer_name = in.readString();
        shopInfoModel.longitude = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopInfoModel.date_to_show);
        dest.writeFloat(shopInfoModel.distance);
        dest.writeString(shopInfoModel.latitude);
        dest.writeString(shopInfoModel.type);
        dest.writeString(shopInfoModel.shop_fee);
        // The boolean is stored as an int. For example, true writes 1, and the reader turns that 1
        // back into true.
        dest.writeInt(shopInfoModel.self_assign ? 1 : 0);
        dest.writeInt(shopInfoModel.shop_id);
        dest.writeString(shopInfoModel.shop_start_date);
        dest.writeString(shopInfoModel.shop_end_date);
        dest.writeInt(shopInfoModel.total_amount);
        dest.writeString(shopInfoModel.location);
        dest.writeString(shopInfoModel.reimbursement);
        dest.writeString(shopInfoModel.customer_name);
        dest.writeString(shopInfoModel.longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShopInfoModel getParcel() {
        return shopInfoModel;
    }
}
