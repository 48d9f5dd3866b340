/*
 * Wraps a HomeListAdaptorModel so Android can carry it inside a Bundle or Intent as a Parcelable,
 * and so Parceler can unwrap it through ParcelWrapper. The Parcel constructor builds a fresh model
 * by reading every field in one fixed order, and writeToParcel writes the same fields in that same
 * order. A Parcel stores no field names, so the two sequences must stay aligned field for field,
 * or every later read lands on the wrong value. Booleans travel as ints.
 */
package com.solmetia.redquantairctc.Home.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeListAdaptorModel$$Parcelable
		implements Parcelable, ParcelWrapper<HomeListAdaptorModel> {

	/**
	 * The wrapped model, shared by writeToParcel and getParcel; if the wrapping constructor gets
	 * null, writeToParcel throws NullPointerException on its first field access.
	 */
	private HomeListAdaptorModel homeListAdaptorModel$$0;

	/**
	 * Android uses this static CREATOR to rebuild the wrapper on the receiving side;
	 * createFromParcel hands the parcel to the reading constructor, and newArray returns an array
	 * of the given size with every slot null.
	 */
	public static final Parcelable.Creator<HomeListAdaptorModel$$Parcelable> CREATOR = new Creator<HomeListAdaptorModel$$Parcelable>() {
				public HomeListAdaptorModel$$Parcelable createFromParcel(Parcel parcel$$3) {
					return new HomeListAdaptorModel$$Parcelable(parcel$$3);
				}
				public HomeListAdaptorModel$$Parcelable[] newArray(int size) {
					return new HomeListAdaptorModel$$Parcelable[size];
				}
			};

	/**
	 * Reads the 35 values in exactly the order writeToParcel writes them: first the instructions
	 * string, then the distance float, then the questionnaire flag, and so on down to
	 * is_checkin_done.
	 */
	public HomeListAdaptorModel$$Parcelable(Parcel parcel$$5) {
		homeListAdaptorModel$$0 = new HomeListAdaptorModel();
		homeListAdaptorModel$$0.instructions = parcel$$5.readString();
		homeListAdaptorModel$$0.distance = parcel$$5.readFloat();
		// A flag is true only when the int read is 1, so the 1 or 0 written below maps back to
		// true or false, and any other int gives false.
		homeListAdaptorModel$$0.is_questionnaire_completed = parcel$$5.readInt() == 1;
		homeListAdaptorModel$$0.city = parcel$$5.readString();
		homeListAdaptorModel$$0.latitude = parcel$$5.readString();
		homeListAdaptorModel$$0.is_training_required = parcel$$5.readInt() == 1;
		homeListAdaptorModel$$0.description = parcel$$5.readString();
		homeListAdaptorModel$$0.type = parcel$$5.readString();
		homeListAdaptorModel$$0.area_pin_code = parcel$$5.readInt();
		homeListAdaptorModel$$0.shop_fee = parcel$$5.readString();
		homeListAdaptorModel$$0.self_assign = parcel$$5.readInt() == 1;
		homeListAdaptorModel$$0.shop_start_date = parcel$$5.readString();
		homeListAdaptorModel$$0.city_name = parcel$$5.readString();
		homeListAdaptorModel$$0.assigment_count = parcel$$5.readInt();
		homeListAdaptorModel$$0.state_name = parcel$$5.readString();
		homeListAdaptorModel$$0.reimbursement = parcel$$5.readString();
		homeListAdaptorModel$$0.self_assign_count = parcel$$5.readInt();
		homeListAdaptorModel$$0.longitude = parcel$$5.readString();
		homeListAdaptorModel$$0.date_to_show = parcel$$5.readString();
		homeListAdaptorModel$$0.is_training_done = parcel$$5.readInt() == 1;
		homeListAdaptorModel$$0.header_title = parcel$$5.readString();
		homeListAdaptorModel$$0.is_questionnaire_done = parcel$$5.readInt() == 1;
		homeListAdaptorModel$$0.application_id = parcel$$5.readInt();
		homeListAdaptorModel$$0.instruction_file_path = parcel$$5.readString();
		homeListAdaptorModel$$0.shop_id = parcel$$5.readInt();
		homeListAdaptorModel$$0.shop_end_date = parcel$$5.readString();
		homeListAdaptorModel$$0.is_instruction_read = parcel$$5.readInt() == 1;
		homeListAdaptorModel$$0.total_amount = parcel$$5.readInt();
		homeListAdaptorModel$$0.location = parcel$$5.readString();
		homeListAdaptorModel$$0.is_checkout_done = parcel$$5.readInt() == 1;
		homeListAdaptorModel$$0.customer_name = parcel$$5.readString();
		homeListAdaptorModel$$0.countryName = parcel$$5.readString();
		homeListAdaptorModel$$0.customer_id = parcel$$5.readInt();
		homeListAdaptorModel$$0.visit_date = parcel$$5.readString();
		homeListAdaptorModel$$0.is_checkin_done = parcel$$5.readInt() == 1;
	}

	/**
	 * Stores the given reference rather than a copy, so changes made to the model before
	 * writeToParcel runs are what get written.
	 */
	public HomeListAdaptorModel$$Parcelable(HomeListAdaptorModel homeListAdaptorModel$$2) {
		homeListAdaptorModel$$0 = homeListAdaptorModel$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$8, int flags) {
		// The write order here is the contract with the reading constructor; add, remove or move a
		// field in both places at once.
		parcel$$8.writeString(homeListAdaptorModel$$0.instructions);
		parcel$$8.writeFloat(homeListAdaptorModel$$0.distance);
		// true is written as 1 and false as 0, matching the == 1 test on the read side.
		parcel$$8.writeInt(homeListAdaptorModel$$0.is_questionnaire_completed ? 1 : 0);
		parcel$$8.writeString(homeListAdaptorModel$$0.city);
		parcel$$8.writeString(homeListAdaptorModel$$0.latitude);
		parcel$$8.writeInt(homeListAdaptorModel$$0.is_training_required ? 1 : 0);
		parcel$$8.writeString(homeListAdaptorModel$$0.description);
		parcel$$8.writeString(homeListAdaptorModel$$0.type);
		parcel$$8.writeInt(homeListAdaptorModel$$0.area_pin_code);
		parcel$$8.writeString(homeListAdaptorModel$$0.shop_fee);
		parcel$$8.writeInt(homeListAdaptorModel$$0.self_assign ? 1 : 0);
		parcel$$8.writeString(homeListAdaptorModel$$0.shop_start_date);
		parcel$$8.writeString(homeListAdaptorModel$$0.city_name);
		parcel$$8.writeInt(homeListAdaptorModel$$0.assigment_count);
		parcel$$8.writeString(homeListAdaptorModel$$0.state_name);
		parcel$$8.writeString(homeListAdaptorModel$$0.reimbursement);
		parcel$$8.writeInt(homeListAdaptorModel$$0.self_assign_count);
		parcel$$8.writeString(homeListAdaptorModel$$0.longitude);
		parcel$$8.writeString(homeListAdaptorModel$$0.date_to_show);
		parcel$$8.writeInt(homeListAdaptorModel$$0.is_training_done ? 1 : 0);
		parcel$$8.writeString(homeListAdaptorModel$$0.header_title);
		parcel$$8.writeInt(homeListAdaptorModel$$0.is_questionnaire_done ? 1 : 0);
		parcel$$8.writeInt(homeListAdaptorModel$$0.application_id);
		parcel$$8.writeString(homeListAdaptorModel$$0.instruction_file_path);
		parcel$$8.writeInt(homeListAdaptorModel$$0.shop_id);
		parcel$$8.writeString(homeListAdaptorModel$$0.shop_end_date);
		parcel$$8.writeInt(homeListAdaptorModel$$0.is_instruction_read ? 1 : 0);
		parcel$$8.writeInt(homeListAdaptorModel$$0.total_amount);
		parcel$$8.writeString(homeListAdaptorModel$$0.location);
		parcel$$8.writeInt(homeListAdaptorModel$$0.is_checkout_done ? 1 : 0);
		parcel$$8.writeString(homeListAdaptorModel$$0.customer_name);
		parcel$$8.writeString(homeListAdaptorModel$$0.countryName);
		parcel$$8.writeInt(homeListAdaptorModel$$0.customer_id);
		parcel$$8.writeString(homeListAdaptorModel$$0.visit_date);
		parcel$$8.writeInt(homeListAdaptorModel$$0.is_checkin_done ? 1 : 0);
	}

	/**
	 * Returns 0 because none of the written values is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the wrapped model: the rebuilt one after a read, or the one passed in after a wrap.
	 */
	@Override
	public HomeListAdaptorModel getParcel() {
		return homeListAdaptorModel$$0;
	}

}
