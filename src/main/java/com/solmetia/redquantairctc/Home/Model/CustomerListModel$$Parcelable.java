/*
 * Wraps a CustomerListModel so it can travel in an Android Parcel. For each of the two members,
 * writeToParcel writes a marker int of -1 for null or 1 for present, followed by that member's
 * fields in a fixed order. The Parcel constructor reads the same markers and fields back in
 * exactly that order. A change to field order or type on one side must be matched on the other, or
 * every later field is read from the wrong data.
 */
package com.solmetia.redquantairctc.Home.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CustomerListModel$$Parcelable implements
        Parcelable, ParcelWrapper<CustomerListModel> {
    /**
     * The Android framework uses this to rebuild instances from a Parcel and to create arrays of
     * them.
     */
    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator() {
        public CustomerListModel$$Parcelable createFromParcel(Parcel in) {
            return new CustomerListModel$$Parcelable(in);
        }

        public CustomerListModel$$Parcelable[] newArray(int size) {
            return new CustomerListModel$$Parcelable[size];
        }
    };
    private CustomerListModel customerListModel;

    /**
     * Reads shop_info first and customer_info second, the same order writeToParcel uses, and
     * treats any marker other than -1 as present.
     */
    public CustomerListModel$$Parcelable(Parcel source) {
        customerListModel = new CustomerListModel();

        // -1 marks a null member
        ShopInfoModel shop_info;
        if(source.readInt() == -1) {
            shop_info = null;
        } else {
            shop_info = readShopInfoModel(source);
        }
        customerListModel.shop_info = shop_info;

        CustomerInfoModel customer_info;
        if(source.readInt() == -1) {
            customer_info = null;
        } else {
            customer_info = readCustomerInfoModel(source);
        }
        customerListModel.customer_info = customer_info;
    }

    /**
     * Keeps a reference to the given model rather than a copy, so later changes to it appear in
     * what writeToParcel writes.
     */
    public CustomerListModel$$Parcelable(CustomerListModel customerListModel) {
        this.customerListModel = customerListModel;
    }

    @Override
    public CustomerListModel getParcel() {
        return customerListModel;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null shop_info writes only the -1 marker and none of its fields, so the reader must
        // check the marker before reading fields.
        if(customerListModel.shop_info == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            ShopInfoModel shop_info = customerListModel.shop_info;
            writeShopInfoModel(shop_info, dest, flags);
        }

        if(customerListModel.customer_info == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            CustomerInfoModel customer_info = customerListModel.customer_info;
            writeCustomerInfoModel(customer_info, dest, flags);
        }
    }

    private ShopInfoModel readShopInfoModel(Parcel source) {
        ShopInfoModel shop_info = new ShopInfoModel();
        shop_info.date_to_show = source.readString();
        shop_info.distance = source.readFloat();
        shop_info.latitude = source.readString();
        shop_info.type = source.readString();
        shop_info.shop_fee = source.readString();
        // Booleans travel as ints: 1 reads back as true and any other value as false.
        shop_info.self_assign = source.readInt() == 1;
        shop_info.shop_id = source.readInt();
        shop_info.shop_start_date = source.readString();
        shop_info.shop_end_date = source.readString();
        shop_info.total_amount = source.readInt();
        shop_info.location = source.readString();
        shop_info.reimbursement = source.readString();
        shop_info.customer_name = source.readString();
        shop_info.longitude = source.readString();
        return shop_info;
    }

    private CustomerInfoModel readCustomerInfoModel(Parcel source) {
        CustomerInfoModel customer_info = new CustomerInfoModel();
        customer_info.header_title = source.readString();
        customer_info.description = source.readString();
        customer_info.customer_name = source.readString();
        customer_info.self_assigned_count = source.readInt();
        customer_info.customer_id = source.readInt();
        customer_info.total_assignment_count = source.readInt();
        return customer_info;
    }

    /**
     * Writes fourteen fields in the same order readShopInfoModel reads them. Null strings are
     * allowed because Parcel.writeString accepts null.
     */
    private void writeShopInfoModel(ShopInfoModel shop_info, Parcel dest,
                                     int flags) {
        dest.writeString(shop_info.date_to_show);
        dest.writeFloat(shop_info.distance);
        dest.writeString(shop_info.latitude);
        dest.writeString(shop_info.type);
        dest.writeString(shop_info.shop_fee);
        dest.writeInt(shop_info.self_assign ? 1 : 0);
        dest.writeInt(shop_info.shop_id);
        dest.writeString(shop_info.shop_start_date);
        dest.writeString(shop_info.shop_end_date);
        dest.writeInt(shop_info.total_amount);
        dest.writeString(shop_info.location);
        dest.writeString(shop_info.reimbursement);
        dest.writeString(shop_info.customer_name);
        dest.writeString(shop_info.longitude);

    }

    /**
     * Writes three strings and then three ints, in the same order as readCustomerInfoModel.
     */
    private void writeCustomerInfoModel(CustomerInfoModel customer_info, Parcel dest,
                                     int flags) {
        dest.writeString(customer_info.header_title);
        dest.writeString(customer_info.description);
        dest.writeString(customer_info.customer_name);
        dest.writeInt(customer_info.self_assigned_count);
        dest.writeInt(customer_info.customer_id);
        dest.writeInt(customer_info.total_assignment_count);

    }

}
