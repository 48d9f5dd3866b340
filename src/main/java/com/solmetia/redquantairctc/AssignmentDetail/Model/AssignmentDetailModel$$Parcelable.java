/*
 * Lets an AssignmentDetailModel pass through an Android Parcel by wrapping it in a Parcelable that
 * also hands the model back through Parceler's ParcelWrapper. Writing goes through writeToParcel,
 * which streams the model's fields in a fixed order and passes nested instruction, city, view-more
 * and dynamic-profile objects to private write helpers. Reading goes through CREATOR, whose
 * createFromParcel calls the Parcel constructor, and that constructor consumes the same sequence
 * through matching read helpers. The two sides share no state besides the wrapped model, so their
 * only contract is the sequence itself: each value must be read with the same type and at the same
 * position it was written. Nested arrays carry a length prefix of -1 for null and a marker before
 * each entry, so both null arrays and null entries survive the round trip.
 */
package com.solmetia.redquantairctc.AssignmentDetail.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmetia.redquantairctc.DynamicProfile.Model.DynamicProfileModel;
import com.solmetia.redquantairctc.DynamicProfile.Model.DynamicProfileModel$$PackageHelper;
import com.solmetia.redquantairctc.Profile.Model.ArrayObject;
import com.solmetia.redquantairctc.Profile.Model.ArrayObject$$PackageHelper;
import com.solmetia.redquantairctc.SignIn.Model.GetLatLongAddress;
import com.solmetia.redquantairctc.SignIn.Model.GetLatLongAddress$$PackageHelper;

import org.parceler.ParcelWrapper;

/**
 * Holds one model instance, either unpacked from a Parcel by the first constructor or supplied by
 * the caller for writing by the second.
 */
public class AssignmentDetailModel$$Parcelable implements Parcelable, ParcelWrapper<AssignmentDetailModel> {

    /**
     * The wrapped model, set by either constructor; writeToParcel sends whatever state it holds at
     * the moment of writing, and getParcel returns it.
     */
    private AssignmentDetailModel assignmentDetailModel;

    /**
     * Rebuilds a model by reading values in exactly the order writeToParcel wrote them; one added,
     * removed or reordered read shifts every later value onto the wrong field.
     */
    public AssignmentDetailModel$$Parcelable(Parcel in) {

        // Fields are assigned directly, which works because the model's fields are package-private
        // and this class is in the same package.
        assignmentDetailModel = new AssignmentDetailModel();
        assignmentDetailModel.end_date = in.readString();
        assignmentDetailModel.small_desc = in.readString();
        assignmentDetailModel.instructions = in.readString();
        assignmentDetailModel.during_visit_req = in.readString();
        assignmentDetailModel.imagePath = in.readString();
        // Booleans travel as ints: writeToParcel writes 1 for true and 0 for false, and only 1
        // reads back as true.
        assignmentDetailModel.show_share = in.readInt() == 1;
        assignmentDetailModel.open_hours = in.readString();
        assignmentDetailModel.shop_fee = in.readInt();
        assignmentDetailModel.share_tag_line = in.readString();
        assignmentDetailModel.open_days = in.readString();
        assignmentDetailModel.terms_conditions_page = in.readString();
        assignmentDetailModel.uid = in.readInt();
        assignmentDetailModel.before_visit_req = in.readString();
        assignmentDetailModel.after_visit_req = in.readString();
        assignmentDetailModel.reimbursement = in.readString();
        assignmentDetailModel.training_required = in.readInt() == 1;
        assignmentDetailModel.lat = in.readString();
        // Array length prefix: -1 stands for a null array, 0 for an empty one, and a positive
        // count is followed by that many entries.
        int i = in.readInt();
        if (i < 0) {
            assignmentDetailModel.instructions_array = null;
        } else {
            assignmentDetailModel.instructions_array = new Shop_instruction_object[i];
            for (int i_i = 0; i_i < i; i_i++) {
                // Each entry has a marker in front; -1 means a null slot, and any other value
                // (writeToParcel uses 1) means the object's fields follow. For example, a
                // two-entry array whose second slot is null arrives as 2, 1, the first object's
                // fields, -1.
                assignmentDetailModel.instructions_array[i_i] = (in.readInt() == -1) ? null : readShopInstructionObject(in);
            }
        }
        assignmentDetailModel.start_date = in.readString();
        assignmentDetailModel.location_address = in.readString();
        assignmentDetailModel.share_text = in.readString();
        assignmentDetailModel.notfn_count = in.readInt();
        assignmentDetailModel.shop_status = in.readInt();
        assignmentDetailModel.lng = in.readString();
        assignmentDetailModel.is_training_allow = in.readInt() == 1;
        // Same length-prefixed scheme for the cities array, whose present entries are read by
        // readGetLatLongAddress.
        int i1 = in.readInt();
        if (i1 < 0) {
            assignmentDetailModel.cities = null;
        } else {
            assignmentDetailModel.cities = new GetLatLongAddress[i1];
            for (int i1_i = 0; i1_i < i1; i1_i++) {
                assignmentDetailModel.cities[i1_i] = (in.readInt() == -1) ? null : readGetLatLongAddress(in);
            }
        }
        // The view-more array comes straight after cities with no plain values between them,
        // matching writeToParcel.
        int i2 = in.readInt();
        if (i2 < 0) {
            assignmentDetailModel.more = null;
        } else {
            assignmentDetailModel.more = new View_more_object[i2];
            for (int i_i = 0; i_i < i2; i_i++) {
                assignmentDetailModel.more[i_i] = (in.readInt() == -1) ? null : readViewMoreObject(in);
            }
        }
        assignmentDetailModel.message = in.readString();
        assignmentDetailModel.long_desc = in.readString();
        assignmentDetailModel.access_token = in.readString();
        assignmentDetailModel.is_self_assigned = in.readInt() == 1;
        assignmentDetailModel.shop_id = in.readInt();
        assignmentDetailModel.photo_required = in.readInt() == 1;
        assignmentDetailModel.total_amount = in.readInt();
        assignmentDetailModel.amount_to_show = in.readString();
        assignmentDetailModel.fb_login = in.readInt() == 1;
        assignmentDetailModel.training_rejection_message = in.readString();
        assignmentDetailModel.userType = in.readString();
        assignmentDetailModel.customer_name = in.readString();
        // The dynamic-profile array is the last nested array; each present entry carries its own
        // nested ArrayObject list, read by readDynamicProfileModel.
        int i_fields = in.readInt();
        if (i_fields < 0) {
            assignmentDetailModel.fields = null;
        } else {
            assignmentDetailModel.fields = new DynamicProfileModel[i_fields];
            for (int i_i = 0; i_i < i_fields; i_i++) {
                assignmentDetailModel.fields[i_i] = (in.readInt() == -1) ? null : readDynamicProfileModel(in);
            }
        }
        assignmentDetailModel.status = in.readInt();
        assignmentDetailModel.key_points = in.readString();
    }

    /**
     * Wraps an existing model for writing; the reference is stored as given, so changes made to
     * the model before writeToParcel still reach the Parcel. The model must not be null, since
     * writeToParcel dereferences it on its first line.
     */
    public AssignmentDetailModel$$Parcelable(AssignmentDetailModel assignmentDetailModel) {
        this.assignmentDetailModel = assignmentDetailModel;
    }

    /**
     * Writes in the same order the Parcel constructor reads; a field added to the model must be
     * written here and read at the matching position there, or it comes back at its default value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(assignmentDetailModel.end_date);
        dest.writeString(assignmentDetailModel.small_desc);
        dest.writeString(assignmentDetailModel.instructions);
        dest.writeString(assignmentDetailModel.during_visit_req);
        dest.writeString(assignmentDetailModel.imagePath);
        dest.writeInt(assignmentDetailModel.show_share ? 1 : 0);
        dest.writeString(assignmentDetailModel.open_hours);
        dest.writeInt(assignmentDetailModel.shop_fee);
        dest.writeString(assignmentDetailModel.share_tag_line);
        dest.writeString(assignmentDetailModel.open_days);
        dest.writeString(assignmentDetailModel.terms_conditions_page);
        dest.writeInt(assignmentDetailModel.uid);
        dest.writeString(assignmentDetailModel.before_visit_req);
        dest.writeString(assignmentDetailModel.after_visit_req);
        dest.writeString(assignmentDetailModel.reimbursement);
        dest.writeInt(assignmentDetailModel.training_required ? 1 : 0);
        dest.writeString(assignmentDetailModel.lat);
        // A null array is written as the single value -1 with no entries, and the reader turns
        // that back into null rather than an empty array.
        if (assignmentDetailModel.instructions_array == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(assignmentDetailModel.instructions_array.length);
            for (Shop_instruction_object with : assignmentDetailModel.instructions_array) {
                if (with == null) {
                    dest.writeInt(-1);
                } else {
                    // Marker 1 tells the reader an object follows; the helper then writes that
                    // object's own fields.
                    dest.writeInt(1);
                    writeShopInstructionObject(with, dest, flags);


                }
            }
        }
        dest.writeString(assignmentDetailModel.start_date);
        dest.writeString(assignmentDetailModel.location_address);
        dest.writeString(assignmentDetailModel.share_text);
        dest.writeInt(assignmentDetailModel.notfn_count);
        dest.writeInt(assignmentDetailModel.shop_status);
        dest.writeString(assignmentDetailModel.lng);
        dest.writeInt(assignmentDetailModel.is_training_allow ? 1 : 0);
        if (assignmentDetailModel.cities == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(assignmentDetailModel.cities.length);
            for (GetLatLongAddress with2 : assignmentDetailModel.cities) {
                if (with2 == null) {
                    dest.writeInt(-1);
                } else {
                    dest.writeInt(1);
                    writeGetLatLongAddress(with2, dest, flags);


                }
            }
        }
        if (assignmentDetailModel.more == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(assignmentDetailModel.more.length);
            for (View_more_object with3 : assignmentDetailModel.more) {
                if (with3 == null) {
                    dest.writeInt(-1);
                } else {
                    dest.writeInt(1);
                    writeViewMoreObject(with3, dest, flags);


                }
            }
        }
        dest.writeString(assignmentDetailModel.message);
        dest.writeString(assignmentDetailModel.long_desc);
        dest.writeString(assignmentDetailModel.access_token);
        dest.writeInt(assignmentDetailModel.is_self_assigned ? 1 : 0);
        dest.writeInt(assignmentDetailModel.shop_id);
        dest.writeInt(assignmentDetailModel.photo_required ? 1 : 0);
        dest.writeInt(assignmentDetailModel.total_amount);
        dest.writeString(assignmentDetailModel.amount_to_show);
        dest.writeInt(assignmentDetailModel.fb_login ? 1 : 0);
        dest.writeString(assignmentDetailModel.training_rejection_message);
        dest.writeString(assignmentDetailModel.userType);
        dest.writeString(assignmentDetailModel.customer_name);
        if (assignmentDetailModel.fields == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(assignmentDetailModel.fields.length);
            for (DynamicProfileModel with : assignmentDetailModel.fields) {
                if (with == null) {
                    dest.writeInt(-1);
                } else {
                    dest.writeInt(1);
                    writeDynamicProfileModel(with, dest, flags);
                }
            }
        }
        // status and key_points close the sequence, and they are also the last two reads in the
        // Parcel constructor.
        dest.writeInt(assignmentDetailModel.status);
        dest.writeString(assignmentDetailModel.key_points);
    }

    /**
     * Reads one instruction object as its string-array value followed by its key. The string array
     * has a length prefix (-1 for null) but no per-element marker, because Parcel strings carry
     * their own null encoding.
     */
    private Shop_instruction_object readShopInstructionObject(Parcel parcel) {
        Shop_instruction_object with = new Shop_instruction_object();
        int i = parcel.readInt();
        if (i < 0) {
            with.value = null;
        } else {
            with.value = new String[i];
            for (int i_i = 0; i_i < i; i_i++) {
                with.value[i_i] = parcel.readString();
            }
        }
        with.key = parcel.readString();
        return with;
    }

    /**
     * Reads the fourteen location fields in the order writeGetLatLongAddress wrote them, setting
     * each through GetLatLongAddress$$PackageHelper instead of assigning it directly; each read
     * must use the same type, int or String, as the matching write.
     */
    private GetLatLongAddress readGetLatLongAddress(Parcel parcel) {
        GetLatLongAddress with = new GetLatLongAddress();
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$area_name(with, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$formatted_address(with, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$distance(with, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$lng(with, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$accuracy(with, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$area_pin_code(with, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$countryId(with, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$city_name(with, parcel.readString());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$state_name(with, parcel.readString());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$countryName(with, parcel.readString());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$state_id(with, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$id(with, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$lat(with, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$city_id(with, parcel.readInt());
        return with;
    }


    /**
     * Reads the two strings of a view-more entry: value first, then key.
     */
    private View_more_object readViewMoreObject(Parcel parcel) {
        View_more_object with = new View_more_object();
        with.value = parcel.readString();
        with.key = parcel.readString();
        return with;
    }

    /**
     * Reads one dynamic-profile entry: first its nested ArrayObject array, using the same -1
     * length and per-entry marker scheme as the top-level arrays, then section id, header, type
     * and name.
     */
    private DynamicProfileModel readDynamicProfileModel(Parcel parcel) {
        DynamicProfileModel with = new DynamicProfileModel();
        int i = parcel.readInt();
        if (i < 0) {
            DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FS$field_array(with, null);
        } else {
            ArrayObject[] arrayObjectArr = new ArrayObject[i];
            for (int i_i = 0; i_i < i; i_i++) {
                // A -1 marker leaves a null slot; any other marker lets readArrayObject consume a
                // name string and an id int.
                arrayObjectArr[i_i] = (parcel.readInt() == -1) ? null : readArrayObject(parcel);
            }
            DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FS$field_array(with, arrayObjectArr);
        }
        DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FS$section_id(with, parcel.readInt());
        DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FS$field_header(with, parcel.readString());
        DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FS$field_type(with, parcel.readInt());
        DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FS$field_name(with, parcel.readString());
        return with;
    }

    /**
     * Reads name then id, the order writeArrayObject uses.
     */
    private ArrayObject readArrayObject(Parcel parcel) {
        ArrayObject with = new ArrayObject();
        ArrayObject$$PackageHelper.accessArrayObject$FS$name(with, parcel.readString());
        ArrayObject$$PackageHelper.accessArrayObject$FS$id(with, parcel.readInt());
        return with;
    }


    /**
     * Writes the value array as its length (or -1 for null) followed by its strings, then the key;
     * readShopInstructionObject reverses this exactly. Null strings inside the array need no
     * marker because writeString encodes null itself.
     */
    private void writeShopInstructionObject(Shop_instruction_object shop_instruction_object, Parcel parcel, int i) {
        if (shop_instruction_object.value == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(shop_instruction_object.value.length);
            for (String writeString : shop_instruction_object.value) {
                parcel.writeString(writeString);
            }
        }
        parcel.writeString(shop_instruction_object.key);
    }

    /**
     * Writes the location fields through the package helper getters in the order
     * readGetLatLongAddress expects, with int or String per field.
     */
    private void writeGetLatLongAddress(GetLatLongAddress getLatLongAddress, Parcel parcel, int i) {
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$area_name(getLatLongAddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$formatted_address(getLatLongAddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$distance(getLatLongAddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$lng(getLatLongAddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$accuracy(getLatLongAddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$area_pin_code(getLatLongAddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$countryId(getLatLongAddress));
        parcel.writeString(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$city_name(getLatLongAddress));
        parcel.writeString(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$state_name(getLatLongAddress));
        parcel.writeString(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$countryName(getLatLongAddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$state_id(getLatLongAddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$id(getLatLongAddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$lat(getLatLongAddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$city_id(getLatLongAddress));
    }


    /**
     * Writes value before key, matching readViewMoreObject.
     */
    private void writeViewMoreObject(View_more_object view_more_object, Parcel parcel, int i) {
        parcel.writeString(view_more_object.value);
        parcel.writeString(view_more_object.key);
    }

    /**
     * Writes the nested ArrayObject array first with the same -1 and marker scheme, then the four
     * scalar fields.
     */
    private void writeDynamicProfileModel(DynamicProfileModel dynamicProfileModel, Parcel parcel, int i) {
        if (DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FG$field_array(dynamicProfileModel) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FG$field_array(dynamicProfileModel).length);
            // The length written above must equal the number of entries written in this loop, or
            // readDynamicProfileModel reads the wrong count and every later value slips.
            for (ArrayObject with : DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FG$field_array(dynamicProfileModel)) {
                if (with == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeArrayObject(with, parcel, i);


                }
            }
        }
        parcel.writeInt(DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FG$section_id(dynamicProfileModel));
        parcel.writeString(DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FG$field_header(dynamicProfileModel));
        parcel.writeInt(DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FG$field_type(dynamicProfileModel));
        parcel.writeString(DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FG$field_name(dynamicProfileModel));
    }

    /**
     * Writes name then id, matching readArrayObject.
     */
    private void writeArrayObject(ArrayObject arrayObject, Parcel parcel, int i) {
        parcel.writeString(ArrayObject$$PackageHelper.accessArrayObject$FG$name(arrayObject));
        parcel.writeInt(ArrayObject$$PackageHelper.accessArrayObject$FG$id(arrayObject));
    }

    /**
     * Returns 0 because nothing written here is a file descriptor, which is what the
     * CONTENTS_FILE_DESCRIPTOR bit would signal.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped model itself, not a copy, so changes the caller makes show through this
     * wrapper.
     */
    @Override
    public AssignmentDetailModel getParcel() {
        return assignmentDetailModel;
    }

    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR, so this
     * field's name and visibility must stay as they are.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * Turns a Parcel back into a wrapper by delegating to the Parcel constructor, and allocates
     * wrapper arrays on request.
     */
    private static final class ParcelCreator implements Parcelable.Creator<AssignmentDetailModel$$Parcelable> {
        public ParcelCreator() {
        }

        @Override
        public AssignmentDetailModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AssignmentDetailModel$$Parcelable(parcel);
        }

        /**
         * Returns an array of length i whose slots are all null, as Parcelable.Creator requires;
         * the caller fills it.
         */
        @Override
        public AssignmentDetailModel$$Parcelable[] newArray(int i) {
            return new AssignmentDetailModel$$Parcelable[i];
        }
    }
}
