/*
 * Lets a CustomerInfoModel travel inside an Android Parcel, for example in an Intent or Bundle.
 * writeToParcel writes the three strings and then the three ints. The Parcel constructor, which
 * Android reaches through CREATOR, builds a fresh CustomerInfoModel and reads the values back in
 * the same sequence. getParcel then hands out the wrapped model. The fields are assigned directly
 * because the wrapper and the model share a package.
 */
package com.solmetia.redquantairctc.Home.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for CustomerInfoModel, in the field order of the inline copy in
 * CustomerListModel$$Parcelable.
 */
public class CustomerInfoModel$$Parcelable implements Parcelable, ParcelWrapper<CustomerInfoModel> {

    /**
     * Android looks up this static field by name to rebuild wrappers from a Parcel. newArray only
     * allocates an array of the given size, filled with nulls.
     */
    public static final Parcelable.Creator<CustomerInfoModel$$Parcelable> CREATOR = new Parcelable.Creator<CustomerInfoModel$$Parcelable>() {
        @Override
        public CustomerInfoModel$$Parcelable createFromParcel(Parcel in) {
            return new CustomerInfoModel$$Parcelable(in);
        }

        @Override
        public CustomerInfoModel$$Parcelable[] newArray(int size) {
            return new CustomerInfoModel$$Parcelable[size];
        }
    };

    /**
     * Holds the instance passed to the constructor, or a new one built from a Parcel. getParcel
     * returns this same object.
     */
    private CustomerInfoModel customerInfoModel;

    /**
     * Wraps the given instance as it is, without copying it.
     */
    public CustomerInfoModel$$Parcelable(CustomerInfoModel customerInfoModel) {
        this.customerInfoModel = customerInfoModel;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    public CustomerInfoModel$$Parcelable(Parcel in) {
        customerInfoModel = new CustomerInfoModel();
        // Reads are positional, so every line must mirror writeToParcel. Swapping customer_id and
        // total_assignment_count would still read without error, since both are ints, but their
        // values would be exchanged.
        customerInfoModel.header_title = in.readString();
        customerInfoModel.description = in.readString();
        customerInfoModel.customer_name = in.readString();
        customerInfoModel.self_assigned_count = in.readInt();
        customerInfoModel.customer_id = in.readInt();
        customerInfoModel.total_assignment_count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerInfoModel.header_title);
        dest.writeString(customerInfoModel.description);
        dest.writeString(customerInfoModel.customer_name);
        dest.writeInt(customerInfoModel.self_assigned_count);
        dest.writeInt(customerInfoModel.customer_id);
        dest.writeInt(customerInfoModel.total_assignment_count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CustomerInfoModel getParcel() {
        return customerInfoModel;
    }
}
