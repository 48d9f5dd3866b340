/*
 * Carries a SearchBrandsModel, including its nested BrandObject array, across an Android Parcel
 * under the Parceler ParcelWrapper contract. writeToParcel writes notfn_count first, then the
 * brands array as a length followed by a marker and fields for each element, then status. The
 * Parcel constructor, reached through CREATOR, reads that same layout back into a fresh model.
 * Each brand's fields use the same order as the BrandObject wrapper.
 */
package com.solmetia.redquantairctc.Search.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SearchBrandsModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.solmetia.redquantairctc.Search.Model.SearchBrandsModel>
{

    private com.solmetia.redquantairctc.Search.Model.SearchBrandsModel searchBrandsModel;

    public SearchBrandsModel$$Parcelable(com.solmetia.redquantairctc.Search.Model.SearchBrandsModel wrapped) {
        searchBrandsModel = wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel .writeInt(searchBrandsModel .notfn_count);
        // -1 marks a null array or a null element
        if (searchBrandsModel .brands == null) {
            parcel .writeInt(-1);
        } else {
            // For brands [A, null], the writer puts 2, then 1 followed by A's six fields, then -1
            // with no fields for the null element.
            parcel .writeInt(searchBrandsModel .brands.length);
            for (com.solmetia.redquantairctc.Search.Model.BrandObject brand : searchBrandsModel .brands) {
                if (brand == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    // Brand fields are written inline rather than through the BrandObject wrapper,
                    // in the order shop_id, lng, brand_name, customer_id, assignment_count, lat
                    // that the constructor's loop reads.
                    parcel .writeInt(brand .shop_id);
                    parcel .writeDouble(brand .lng);
                    parcel .writeString(brand .brand_name);
                    parcel .writeInt(brand .customer_id);
                    parcel .writeInt(brand .assignment_count);
                    parcel .writeDouble(brand .lat);
                }
            }
        }
        // Status is written last, so a reader must consume the whole array before reaching it; any
        // change to the array layout shifts where status is read from.
        parcel .writeInt(searchBrandsModel .status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.solmetia.redquantairctc.Search.Model.SearchBrandsModel getParcel() {
        return searchBrandsModel;
    }

    public final static com.solmetia.redquantairctc.Search.Model.SearchBrandsModel$$Parcelable.Creator CREATOR = new Creator();

    private static final class Creator
        implements Parcelable.Creator<com.solmetia.redquantairctc.Search.Model.SearchBrandsModel$$Parcelable>
    {


        @Override
        public com.solmetia.redquantairctc.Search.Model.SearchBrandsModel$$Parcelable createFromParcel(Parcel parcel) {
            return new com.solmetia.redquantairctc.Search.Model.SearchBrandsModel$$Parcelable(parcel);
        }

        @Override
        public com.solmetia.redquantairctc.Search.Model.SearchBrandsModel$$Parcelable[] newArray(int size) {
            return new com.solmetia.redquantairctc.Search.Model.SearchBrandsModel$$Parcelable[size];
        }

    }

    public SearchBrandsModel$$Parcelable(Parcel parcel) {
        com.solmetia.redquantairctc.Search.Model.SearchBrandsModel readModel = new com.solmetia.redquantairctc.Search.Model.SearchBrandsModel();
        searchBrandsModel = readModel;
        readModel .notfn_count = parcel .readInt();
        int length = parcel .readInt();
        com.solmetia.redquantairctc.Search.Model.BrandObject[] brands = null;
        // A length of -1 leaves brands null, while a length of 0 gives an empty array, so a null
        // array and an empty array stay distinct across the round trip.
        if (length >= 0) {
            brands = new com.solmetia.redquantairctc.Search.Model.BrandObject[length];
            for (int i = 0; i < length; i++) {
                com.solmetia.redquantairctc.Search.Model.BrandObject brand = null;
                int marker = parcel .readInt();
                // Any marker other than -1 means fields follow; the writer only ever uses 1 for
                // that case.
                if (marker != -1) {
                    brand = new com.solmetia.redquantairctc.Search.Model.BrandObject();
                    brand .shop_id = parcel .readInt();
                    brand .lng = parcel .readDouble();
                    brand .brand_name = parcel .readString();
                    brand .customer_id = parcel .readInt();
                    brand .assignment_count = parcel .readInt();
                    brand .lat = parcel .readDouble();
                }
                // A null element keeps its index, so positions match the array that was written.
                brands [i] = brand;
            }
        }
        readModel .brands = brands;
        readModel .status = parcel .readInt();
    }

}
