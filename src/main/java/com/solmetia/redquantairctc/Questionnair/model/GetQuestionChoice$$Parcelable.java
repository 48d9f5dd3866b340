/*
 * Carries a GetQuestionChoice through a Parcel as two strings. CREATOR rebuilds a new model
 * through the Parcel constructor, and getParcel returns the held one.
 */
package com.solmetia.redquantairctc.Questionnair.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel layout: name, then label.
 */
public class GetQuestionChoice$$Parcelable implements Parcelable , ParcelWrapper<GetQuestionChoice>
{

 /**
  * Either the caller's instance, kept by reference, or the one built from a parcel.
  */
 private GetQuestionChoice getQuestionChoice$$0;

 public static final Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.GetQuestionChoice$$Parcelable> CREATOR = new Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.GetQuestionChoice$$Parcelable>() {
 public com.solmetia.redquantairctc.Questionnair.model.GetQuestionChoice$$Parcelable createFromParcel(Parcel parcel$$0) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.GetQuestionChoice$$Parcelable(parcel$$0);
}

 public com.solmetia.redquantairctc.Questionnair.model.GetQuestionChoice$$Parcelable[] newArray(int size) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.GetQuestionChoice$$Parcelable[size];
}

}
;

 public GetQuestionChoice$$Parcelable(GetQuestionChoice getQuestionChoice$$2) 
{
 getQuestionChoice$$0 = getQuestionChoice$$2;
}

 public void writeToParcel(Parcel parcel$$1, int flags) 
{
 // Both strings may be null; Parcel writes and reads a null string without any marker.
 parcel$$1.writeString(getQuestionChoice$$0 .name);
 parcel$$1.writeString(getQuestionChoice$$0 .label);
}

 /**
  * Reads must follow the exact order of writeToParcel; any change to one side has to be made on
  * the other.
  */
 public GetQuestionChoice$$Parcelable(Parcel parcel$$3) 
{
 // A new model is created here, so the instance read back is a different object from the one that
 // was wrapped for writing.
 getQuestionChoice$$0 = new GetQuestionChoice();
 getQuestionChoice$$0.name = parcel$$3.readString();
 getQuestionChoice$$0.label = parcel$$3.readString();
}

 public int describeContents() 
{
 // 0: only strings are written, no file descriptors.
 return  0;
}

 public GetQuestionChoice getParcel() 
{
 return getQuestionChoice$$0;
}

}
