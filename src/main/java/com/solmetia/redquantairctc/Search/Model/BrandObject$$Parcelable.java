/*
 * Wraps a BrandObject so it can travel in an Android Parcel under the Parceler ParcelWrapper
 * contract. writeToParcel writes the object's six fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order into a new BrandObject.
 * getParcel returns whichever object was wrapped or rebuilt.
 */
package com.solmetia.redquantairctc.Search.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BrandObject$$Parcelable
    implements Parcelable, ParcelWrapper<com.solmetia.redquantairctc.Search.Model.BrandObject>
{

    private com.solmetia.redquantairctc.Search.Model.BrandObject brandObject;

    public BrandObject$$Parcelable(com.solmetia.redquantairctc.Search.Model.BrandObject wrapped) {
        brandObject = wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A Parcel carries no field names, so this order (shop_id, lng, brand_name, customer_id,
        // assignment_count, lat) must match the reads in the Parcel constructor exactly. Swapping
        // any two writes corrupts every value read after them.
        parcel .writeInt(brandObject .shop_id);
        parcel .writeDouble(brandObject .lng);
        parcel .writeString(brandObject .brand_name);
        parcel .writeInt(brandObject .customer_id);
        parcel .writeInt(brandObject .assignment_count);
        parcel .writeDouble(brandObject .lat);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.solmetia.redquantairctc.Search.Model.BrandObject getParcel() {
        return brandObject;
    }

    /**
     * Android looks up this static field named CREATOR when unparcelling, and its createFromParcel
     * delegates to the Parcel constructor below.
     */
    public final static com.solmetia.redquantairctc.Search.Model.BrandObject$$Parcelable.Creator CREATOR = new Creator();

    private static final class Creator
        implements Parcelable.Creator<com.solmetia.redquantairctc.Search.Model.BrandObject$$Parcelable>
    {


        @Override
        public com.solmetia.redquantairctc.Search.Model.BrandObject$$Parcelable createFromParcel(Parcel parcel) {
            return new com.solmetia.redquantairctc.Search.Model.BrandObject$$Parcelable(parcel);
        }

        @Override
        public com.solmetia.redquantairctc.Search.Model.BrandObject$$Parcelable[] newArray(int size) {
            return new com.solmetia.redquantairctc.Search.Model.BrandObject$$Parcelable[size];
        }

    }

    public BrandObject$$Parcelable(Parcel parcel) {
        // A fresh object is always built here, so the reader receives a copy rather than the
        // instance that was written.
        com.solmetia.redquantairctc.Search.Model.BrandObject readObject = new com.solmetia.redquantairctc.Search.Model.BrandObject();
        brandObject = readObject;
        readObject .shop_id = parcel .readInt();
        readObject .lng = parcel .readDouble();
        readObject .brand_name = parcel .readString();
        readObject .customer_id = parcel .readInt();
        readObject .assignment_count = parcel .readInt();
        readObject .lat = parcel .readDouble();
    }

}
