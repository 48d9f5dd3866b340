package com.solmetia.redquantairctc.More.Feedback.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Lets a ShopObject travel in a Bundle or Intent; Parcels.unwrap returns the wrapped model.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * Nullable numbers, arrays, lists and nested objects start with -1 for null.
 */
public class ShopObject$$Parcelable implements Parcelable, ParcelWrapper<ShopObject> {

    private ShopObject shopObject;

    public ShopObject$$Parcelable(Parcel parcel) {
        shopObject = new ShopObject();
        shopObject.shop_id = parcel.readInt();
        shopObject.shop_name = parcel.readString();
    }

    public ShopObject$$Parcelable(ShopObject shopObject) {
        this.shopObject = shopObject;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(shopObject.shop_id);
        parcel.writeString(shopObject.shop_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShopObject getParcel() {
        return shopObject;
    }

    public static final Creator CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<ShopObject$$Parcelable> {
        public ShopObject$$Parcelable createFromParcel(Parcel parcel) {
            return new ShopObject$$Parcelable(parcel);
        }

        public ShopObject$$Parcelable[] newArray(int size) {
            return new ShopObject$$Parcelable[size];
        }
    }
}
