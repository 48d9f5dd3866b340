/*
 * Makes HomeListModel parcelable, including its array of CustomerListModel, where each element
 * holds an optional ShopInfoModel and an optional CustomerInfoModel. The reading constructor and
 * writeToParcel walk the same fields in the same order, with private helpers for each nested type.
 * Null is marked in the stream by an int: -1 stands for a null array or null object, while a
 * non-null array is preceded by its length and a non-null object by 1. Only the top-level model is
 * exposed, through getParcel.
 */
package com.solmetia.redquantairctc.Home.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeListModel$$Parcelable
		implements Parcelable, ParcelWrapper<HomeListModel> {

	/**
	 * The wrapped model, either rebuilt from a parcel or passed in by reference.
	 */
	private HomeListModel homeListModel$$0;

	public static final Parcelable.Creator<HomeListModel$$Parcelable> CREATOR = new Creator<HomeListModel$$Parcelable>() {
				public HomeListModel$$Parcelable createFromParcel(Parcel parcel$$10) {
					return new HomeListModel$$Parcelable(parcel$$10);
				}
				public HomeListModel$$Parcelable[] newArray(int size) {
					return new HomeListModel$$Parcelable[size];
				}
			};

	public HomeListModel$$Parcelable(Parcel parcel$$12) {
		homeListModel$$0 = new HomeListModel();
		homeListModel$$0.prompt_to_rate = parcel$$12.readInt() == 1;
		homeListModel$$0.notfn_count = parcel$$12.readInt();
		// The count written before the list: -1 restores a null array, 0 gives an empty array, and
		// a positive value gives that many slots. Example: a list of two whose second element is
		// null is written as 2, then 1 and the first element's fields, then -1.
		int count = parcel$$12.readInt();
		CustomerListModel[] customerList;
		if (count < 0) {
			customerList = null;
		} else {
			customerList = new CustomerListModel[count];
			for (int index = 0; index < count; ++ index) {
				// Each element is preceded by its own marker: -1 leaves the slot null, and any
				// other value makes the reader parse a full CustomerListModel.
				customerList[index] = (parcel$$12.readInt() == -1 ? null : readCustomerListModel(parcel$$12));
			}
		}
		homeListModel$$0.customer_list = customerList;
		// version_code is read after the list because writeToParcel writes it there; the field
		// order in HomeListModel does not matter to the stream.
		homeListModel$$0.version_code = parcel$$12.readInt();
		homeListModel$$0.message = parcel$$12.readString();
		homeListModel$$0.status = parcel$$12.readInt();
	}

	public HomeListModel$$Parcelable(HomeListModel homeListModel$$1) {
		homeListModel$$0 = homeListModel$$1;
	}

	@Override
	public void writeToParcel(Parcel parcel$$14, int flags) {
		parcel$$14.writeInt(homeListModel$$0.prompt_to_rate ? 1 : 0);
		parcel$$14.writeInt(homeListModel$$0.notfn_count);
		// Writing -1 for a null array lets the reader's count < 0 branch restore null rather than
		// an empty array.
		if (homeListModel$$0.customer_list == null) {
			parcel$$14.writeInt(-1);
		} else {
			parcel$$14.writeInt(homeListModel$$0.customer_list.length);
			for (CustomerListModel customerListModel
					: homeListModel$$0.customer_list) {
				if (customerListModel == null) {
					parcel$$14.writeInt(-1);
				} else {
					parcel$$14.writeInt(1);
					writeCustomerListModel(customerListModel, parcel$$14, flags);
				}
			}
		}
		parcel$$14.writeInt(homeListModel$$0.version_code);
		parcel$$14.writeString(homeListModel$$0.message);
		parcel$$14.writeInt(homeListModel$$0.status);
	}

	/**
	 * Each of the two sub-objects is preceded by its own marker, read here in the order
	 * writeCustomerListModel writes them: shop_info first, then customer_info.
	 */
	private CustomerListModel readCustomerListModel(Parcel parcel$$7) {
		CustomerListModel customerListModel = new CustomerListModel();
		customerListModel.shop_info = parcel$$7.readInt() == -1 ? null : readShopInfoModel(parcel$$7);
		customerListModel.customer_info = parcel$$7.readInt() == -1 ? null : readCustomerInfoModel(parcel$$7);
		return customerListModel;
	}

	/**
	 * Reads the 14 shop values in the order writeShopInfoModel writes them; self_assign is true
	 * only for 1.
	 */
	private ShopInfoModel readShopInfoModel(Parcel parcel$$8) {
		ShopInfoModel shopInfoModel = new ShopInfoModel();
		shopInfoModel.date_to_show = parcel$$8.readString();
		shopInfoModel.distance = parcel$$8.readFloat();
		shopInfoModel.latitude = parcel$$8.readString();
		shopInfoModel.type = parcel$$8.readString();
		shopInfoModel.shop_fee = parcel$$8.readString();
		shopInfoModel.self_assign = parcel$$8.readInt() == 1;
		shopInfoModel.shop_id = parcel$$8.readInt();
		shopInfoModel.shop_start_date = parcel$$8.readString();
		shopInfoModel.shop_end_date = parcel$$8.readString();
		shopInfoModel.total_amount = parcel$$8.readInt();
		shopInfoModel.location = parcel$$8.readString();
		shopInfoModel.reimbursement = parcel$$8.readString();
		shopInfoModel.customer_name = parcel$$8.readString();
		shopInfoModel.longitude = parcel$$8.readString();
		return shopInfoModel;
	}

	/**
	 * Reads three strings, then three ints, mirroring writeCustomerInfoModel.
	 */
	private CustomerInfoModel readCustomerInfoModel(Parcel parcel$$9) {
		CustomerInfoModel customerInfoModel = new CustomerInfoModel();
		customerInfoModel.header_title = parcel$$9.readString();
		customerInfoModel.description = parcel$$9.readString();
		customerInfoModel.customer_name = parcel$$9.readString();
		customerInfoModel.self_assigned_count = parcel$$9.readInt();
		customerInfoModel.customer_id = parcel$$9.readInt();
		customerInfoModel.total_assignment_count = parcel$$9.readInt();
		return customerInfoModel;
	}

	/**
	 * Expects a non-null element, since the caller writes -1 for null elements and never calls
	 * this for them. It writes a 1 or -1 marker before each sub-object.
	 */
	private void writeCustomerListModel(CustomerListModel customerListModel$$2, Parcel parcel$$15, int flags) {
		if (customerListModel$$2.shop_info == null) {
			parcel$$15.writeInt(-1);
		} else {
			parcel$$15.writeInt(1);
			writeShopInfoModel(customerListModel$$2.shop_info, parcel$$15, flags);
		}
		if (customerListModel$$2.customer_info == null) {
			parcel$$15.writeInt(-1);
		} else {
			parcel$$15.writeInt(1);
			writeCustomerInfoModel(customerListModel$$2.customer_info, parcel$$15, flags);
		}
	}

	/**
	 * The order here must match readShopInfoModel value for value, and booleans go out as 1 or 0.
	 */
	private void writeShopInfoModel(ShopInfoModel shopInfoModel$$3, Parcel parcel$$17, int flags) {
		parcel$$17.writeString(shopInfoModel$$3.date_to_show);
		parcel$$17.writeFloat(shopInfoModel$$3.distance);
		parcel$$17.writeString(shopInfoModel$$3.latitude);
		parcel$$17.writeString(shopInfoModel$$3.type);
		parcel$$17.writeString(shopInfoModel$$3.shop_fee);
		parcel$$17.writeInt(shopInfoModel$$3.self_assign ? 1 : 0);
		parcel$$17.writeInt(shopInfoModel$$3.shop_id);
		parcel$$17.writeString(shopInfoModel$$3.shop_start_date);
		parcel$$17.writeString(shopInfoModel$$3.shop_end_date);
		parcel$$17.writeInt(shopInfoModel$$3.total_amount);
		parcel$$17.writeString(shopInfoModel$$3.location);
		parcel$$17.writeString(shopInfoModel$$3.reimbursement);
		parcel$$17.writeString(shopInfoModel$$3.customer_name);
		parcel$$17.writeString(shopInfoModel$$3.longitude);
	}

	private void writeCustomerInfoModel(CustomerInfoModel customerInfoModel$$3, Parcel parcel$$16, int flags) {
		parcel$$16.writeString(customerInfoModel$$3.header_title);
		parcel$$16.writeString(customerInfoModel$$3.description);
		parcel$$16.writeString(customerInfoModel$$3.customer_name);
		parcel$$16.writeInt(customerInfoModel$$3.self_assigned_count);
		parcel$$16.writeInt(customerInfoModel$$3.customer_id);
		parcel$$16.writeInt(customerInfoModel$$3.total_assignment_count);
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public HomeListModel getParcel() {
		return homeListModel$$0;
	}

}
