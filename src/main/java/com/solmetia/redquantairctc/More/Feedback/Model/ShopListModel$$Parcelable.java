/*
 * Carries a ShopListModel across a Parcel: status, message, then the result array. writeToParcel
 * writes the array length, or -1 for a null array, then each element as -1 for null or 1 followed
 * by shop_id and shop_name through writeShopObject; the Parcel constructor reverses this with
 * readShopObject. CREATOR calls the Parcel constructor, and getParcel returns the model either
 * constructor set.
 */
package com.solmetia.redquantairctc.More.Feedback.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Lets a ShopListModel travel in a Bundle or Intent; Parcels.unwrap returns the wrapped model.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * Nullable numbers, arrays, lists and nested objects start with -1 for null.
 */
public class ShopListModel$$Parcelable implements Parcelable, ParcelWrapper<ShopListModel> {

    private ShopListModel shopListModel;

    public ShopListModel$$Parcelable(Parcel parcel) {
        shopListModel = new ShopListModel();
        shopListModel.status = parcel.readInt();
        shopListModel.message = parcel.readString();
        int size = parcel.readInt();
        ShopObject[] array = null;
        // A length of -1 leaves result null, so a null array survives the trip; 0 gives an empty
        // array. For example, [null, shop] is written as 2, -1, 1, id, name and read back as a
        // two-slot array with null first.
        if (size >= 0) {
            array = new ShopObject[size];
            for (int i = 0; i < size; i++) {
                array[i] = (parcel.readInt() == -1) ? null : readShopObject(parcel);
            }
        }
        shopListModel.result = array;
    }

    public ShopListModel$$Parcelable(ShopListModel shopListModel) {
        this.shopListModel = shopListModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(shopListModel.status);
        parcel.writeString(shopListModel.message);
        if (shopListModel.result == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(shopListModel.result.length);
            for (ShopObject shopObject : shopListModel.result) {
                if (shopObject == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeShopObject(shopObject, parcel, flags);
                }
            }
        }
    }

    /**
     * Reads shop_id before shop_name, mirroring writeShopObject; ShopObject is in this package, so
     * its fields are set directly.
     */
    private ShopObject readShopObject(Parcel parcel) {
        ShopObject shopObject = new ShopObject();
        shopObject.shop_id = parcel.readInt();
        shopObject.shop_name = parcel.readString();
        return shopObject;
    }

    private void writeShopObject(ShopObject shopObject, Parcel parcel, int flags) {
        parcel.writeInt(shopObject.shop_id);
        parcel.writeString(shopObject.shop_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShopListModel getParcel() {
        return shopListModel;
    }

    /**
     * Android reads this field by name to recreate the wrapper.
     */
    public static final Creator CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<ShopListModel$$Parcelable> {
        public ShopListModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ShopListModel$$Parcelable(parcel);
        }

        public ShopListModel$$Parcelable[] newArray(int size) {
            return new ShopListModel$$Parcelable[size];
        }
    }
}
