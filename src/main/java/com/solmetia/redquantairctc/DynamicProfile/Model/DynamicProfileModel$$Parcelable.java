/*
 * Wraps a DynamicProfileModel so it can travel in an Android Parcel: writeToParcel flattens the
 * model, and the Parcel constructor, reached through CREATOR, builds a new model from the same
 * data. Fields are read and set through DynamicProfileModel$$PackageHelper. The layout is
 * field_array first (its length or -1 for null, then for each element a 1 or -1 presence marker
 * followed by name and id), then section_id, field_header, field_type and field_name. A Parcel
 * holds no field names, so the reading and writing sides must keep exactly this order.
 */
package com.solmetia.redquantairctc.DynamicProfile.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmetia.redquantairctc.Profile.Model.ArrayObject;
import com.solmetia.redquantairctc.Profile.Model.ArrayObject$$PackageHelper;

import org.parceler.ParcelWrapper;

public class DynamicProfileModel$$Parcelable implements Parcelable, ParcelWrapper<DynamicProfileModel>
{
  private DynamicProfileModel model;

  public DynamicProfileModel$$Parcelable(Parcel parcel)
  {
    DynamicProfileModel readModel;
    readModel = new DynamicProfileModel();
    int size = parcel.readInt();
    ArrayObject[] fieldArray = null;
    // A length of -1, written for a null array, comes back as null, so a null array and an empty
    // one (length 0) stay distinct.
    if (size < 0) {
      fieldArray = null;
    } else {
      fieldArray = new ArrayObject[size];
      for (int i = 0, count = size; i < count; i++) {
        ArrayObject item;
        // Each element is preceded by a marker: -1 means the slot held null, and any other value
        // (the writer uses 1) means an ArrayObject follows.
        if (parcel.readInt() == -1) {
          item = null;
        } else {
          item = readcom_innovative_redquantairctc_Profile_Model_ArrayObject(parcel);
        }
        fieldArray[i] = item;
      }
    }
    DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FS$field_array(readModel, fieldArray);
    DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FS$section_id(readModel, parcel.readInt());
    DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FS$field_header(readModel, parcel.readString());
    DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FS$field_type(readModel, parcel.readInt());
    DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FS$field_name(readModel, parcel.readString());
    this.model = readModel;
  }

  public DynamicProfileModel$$Parcelable(DynamicProfileModel model)
  {
    this.model = model;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    if (DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FG$field_array(this.model) == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FG$field_array(this.model).length);
      for (ArrayObject arrayObject : DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FG$field_array(this.model)) {
	if (arrayObject == null) {
	  parcel.writeInt(-1);
	} else {
	  parcel.writeInt(1);
	  writecom_innovative_redquantairctc_Profile_Model_ArrayObject(arrayObject, parcel, flags);
	}
      }
    }
    parcel.writeInt(DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FG$section_id(this.model));
    parcel.writeString(DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FG$field_header(this.model));
    parcel.writeInt(DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FG$field_type(this.model));
    parcel.writeString(DynamicProfileModel$$PackageHelper.accessDynamicProfileModel$FG$field_name(this.model));
  }

  private ArrayObject readcom_innovative_redquantairctc_Profile_Model_ArrayObject(Parcel parcel)
  {
    ArrayObject arrayObject;
    arrayObject = new ArrayObject();
    // name is read before id to match
    // writecom_innovative_redquantairctc_Profile_Model_ArrayObject; swapping either side would
    // misread every later value in the parcel.
    ArrayObject$$PackageHelper.accessArrayObject$FS$name(arrayObject, parcel.readString());
    ArrayObject$$PackageHelper.accessArrayObject$FS$id(arrayObject, parcel.readInt());
    return arrayObject;
  }

  private void writecom_innovative_redquantairctc_Profile_Model_ArrayObject(ArrayObject arrayObject, Parcel parcel, int flags)
  {
    parcel.writeString(ArrayObject$$PackageHelper.accessArrayObject$FG$name(arrayObject));
    parcel.writeInt(ArrayObject$$PackageHelper.accessArrayObject$FG$id(arrayObject));
  }

  @Override
  public DynamicProfileModel getParcel() {
    return this.model;
  }

  /**
   * Android looks up this public static CREATOR field by name to rebuild the wrapper from a
   * Parcel; the model itself is then taken out with getParcel.
   */
  public static final ParcelableCreator CREATOR = new ParcelableCreator();
  private static final class ParcelableCreator implements Parcelable.Creator<DynamicProfileModel$$Parcelable>
  {
    @Override
    public DynamicProfileModel$$Parcelable createFromParcel(Parcel parcel)
    {
      return new DynamicProfileModel$$Parcelable(parcel);
    }
    
    @Override
    public DynamicProfileModel$$Parcelable[] newArray(int size)
    {
      return new DynamicProfileModel$$Parcelable[size];
    }
    
  }
  
}
