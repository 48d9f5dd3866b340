/*
 * Converts a MapResponseModel to and from an Android Parcel and hands the wrapped model back
 * through ParcelWrapper. writeToParcel writes the fields in a fixed order: notfn_count, then the
 * assignment array, then message, then status. The array is written as its length, or -1 for null,
 * and each element gets a 1 or -1 presence marker before its fields. The Parcel constructor reads
 * the values back in exactly that order, so any field added, removed or reordered on one side must
 * change on the other too.
 */
package com.solmetia.redquantairctc.Maps.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MapResponseModel$$Parcelable implements Parcelable, ParcelWrapper<MapResponseModel> {

	/**
	 * Android uses CREATOR to rebuild the wrapper from a parcel; newArray only allocates the
	 * array, so every slot starts out null.
	 */
	public static final Parcelable.Creator<MapResponseModel$$Parcelable> CREATOR = new Parcelable.Creator<MapResponseModel$$Parcelable>() {
		@Override
		public MapResponseModel$$Parcelable createFromParcel(Parcel parcel) {
			return new MapResponseModel$$Parcelable(parcel);
		}

		@Override
		public MapResponseModel$$Parcelable[] newArray(int size) {
			return new MapResponseModel$$Parcelable[size];
		}
	};
	private com.solmetia.redquantairctc.Maps.Model.MapResponseModel mapResponseModel;

	/**
	 * Builds a new model by reading values in the same order writeToParcel wrote them; reading one
	 * value out of order would shift every value after it onto the wrong field.
	 */
	public MapResponseModel$$Parcelable(Parcel parcel) {
		com.solmetia.redquantairctc.Maps.Model.MapResponseModel responseModel;
		responseModel = new com.solmetia.redquantairctc.Maps.Model.MapResponseModel();
		responseModel.notfn_count = parcel.readInt();
		// a negative length marks a null array
		int assignmentCount = parcel.readInt();
		if (assignmentCount < 0) {
			responseModel.assignments = null;
		} else {
			com.solmetia.redquantairctc.Maps.Model.MapAssignmentModel[] assignmentModels = new com.solmetia.redquantairctc.Maps.Model.MapAssignmentModel[assignmentCount];
			for (int i = 0; i < assignmentModels.length; i++) {
				// Each element has a marker in front of it, and -1 means a null slot. For example,
				// the array [a, null] is written as 2, 1, a's fields, -1 and is read back as the
				// same two slots.
				if (parcel.readInt() == -1) {
					assignmentModels[i] = null;
				} else {
					assignmentModels[i] = readcom_innovative_redquantairctc_Maps_Model_MapAssignmentModel(parcel);
				}
			}
			responseModel.assignments = assignmentModels;
		}
		// message and status come after the whole array, so they read correctly only when every
		// element's field layout matches between read and write.
		responseModel.message = parcel.readString();
		responseModel.status = parcel.readInt();
		mapResponseModel = responseModel;
	}

	/**
	 * Wraps an existing model for writing; writeToParcel reads its fields directly, so the model
	 * passed here has to be non-null.
	 */
	public MapResponseModel$$Parcelable(com.solmetia.redquantairctc.Maps.Model.MapResponseModel mapResponseModel) {
		this.mapResponseModel = mapResponseModel;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(mapResponseModel.notfn_count);
		// A null array is written as length -1, and the constructor's negative-length check turns
		// that back into null; an empty array writes 0 and reads back as an empty array, not null.
		if (mapResponseModel.assignments == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(mapResponseModel.assignments.length);
			for (com.solmetia.redquantairctc.Maps.Model.MapAssignmentModel mapAssignmentModel : mapResponseModel.assignments) {
				if (mapAssignmentModel == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writecom_innovative_redquantairctc_Maps_Model_MapAssignmentModel(mapAssignmentModel, parcel, flags);
				}
			}
		}
		parcel.writeString(mapResponseModel.message);
		parcel.writeInt(mapResponseModel.status);
	}

	/**
	 * Reads the fourteen assignment fields in the order the matching write method wrote them.
	 * self_assign is carried as an int, and only the value 1 reads back as true.
	 */
	private com.solmetia.redquantairctc.Maps.Model.MapAssignmentModel readcom_innovative_redquantairctc_Maps_Model_MapAssignmentModel(Parcel parcel) {
		com.solmetia.redquantairctc.Maps.Model.MapAssignmentModel assignmentModel;
		assignmentModel = new com.solmetia.redquantairctc.Maps.Model.MapAssignmentModel();
		assignmentModel.date_to_show = parcel.readString();
		assignmentModel.distance = parcel.readFloat();
		assignmentModel.latitude = parcel.readString();
		assignmentModel.type = parcel.readString();
		assignmentModel.shop_fee = parcel.readString();
		assignmentModel.self_assign = parcel.readInt() == 1;
		assignmentModel.shop_id = parcel.readInt();
		assignmentModel.shop_start_date = parcel.readString();
		assignmentModel.shop_end_date = parcel.readString();
		assignmentModel.total_amount = parcel.readString();
		assignmentModel.location = parcel.readString();
		assignmentModel.reimbursement = parcel.readString();
		assignmentModel.customer_name = parcel.readString();
		assignmentModel.longitude = parcel.readString();
		return assignmentModel;
	}

	/**
	 * The order of these writes sets the order the read method has to follow; flags is accepted
	 * but not used for any field.
	 */
	private void writecom_innovative_redquantairctc_Maps_Model_MapAssignmentModel(com.solmetia.redquantairctc.Maps.Model.MapAssignmentModel assignmentModel, Parcel parcel, int flags) {
		parcel.writeString(assignmentModel.date_to_show);
		parcel.writeFloat(assignmentModel.distance);
		parcel.writeString(assignmentModel.latitude);
		parcel.writeString(assignmentModel.type);
		parcel.writeString(assignmentModel.shop_fee);
		parcel.writeInt(assignmentModel.self_assign ? 1 : 0);
		parcel.writeInt(assignmentModel.shop_id);
		parcel.writeString(assignmentModel.shop_start_date);
		parcel.writeString(assignmentModel.shop_end_date);
		parcel.writeString(assignmentModel.total_amount);
		parcel.writeString(assignmentModel.location);
		parcel.writeString(assignmentModel.reimbursement);
		parcel.writeString(assignmentModel.customer_name);
		parcel.writeString(assignmentModel.longitude);
	}

	@Override
	public com.solmetia.redquantairctc.Maps.Model.MapResponseModel getParcel() {
		return mapResponseModel;
	}

}
