/*
 * Carries a GetGetParentFormQuestionInfo through a Parcel. The model constructor holds an instance
 * for writeToParcel, CREATOR rebuilds a new one through the Parcel constructor, and getParcel
 * returns the held instance.
 */
package com.solmetia.redquantairctc.Questionnair.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel layout: name, then id.
 */
public class GetGetParentFormQuestionInfo$$Parcelable implements Parcelable , ParcelWrapper<GetGetParentFormQuestionInfo>
{

 /**
  * Shared by reference with the caller when wrapping, so the caller's edits made before writing
  * are what get written.
  */
 private GetGetParentFormQuestionInfo getGetParentFormQuestionInfo$$0;

 public static final Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.GetGetParentFormQuestionInfo$$Parcelable> CREATOR = new Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.GetGetParentFormQuestionInfo$$Parcelable>() {
 public com.solmetia.redquantairctc.Questionnair.model.GetGetParentFormQuestionInfo$$Parcelable createFromParcel(Parcel parcel$$0) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.GetGetParentFormQuestionInfo$$Parcelable(parcel$$0);
}

 public com.solmetia.redquantairctc.Questionnair.model.GetGetParentFormQuestionInfo$$Parcelable[] newArray(int size) 
{
 // Returns an array of nulls of the requested length; nothing is read here.
 return new com.solmetia.redquantairctc.Questionnair.model.GetGetParentFormQuestionInfo$$Parcelable[size];
}

}
;

 public GetGetParentFormQuestionInfo$$Parcelable(GetGetParentFormQuestionInfo getGetParentFormQuestionInfo$$2) 
{
 getGetParentFormQuestionInfo$$0 = getGetParentFormQuestionInfo$$2;
}

 public void writeToParcel(Parcel parcel$$1, int flags) 
{
 // Parcel stores a null name as a null string and gives null back on reading, so no marker is
 // needed for it.
 parcel$$1.writeString(getGetParentFormQuestionInfo$$0 .name);
 parcel$$1.writeInt(getGetParentFormQuestionInfo$$0 .id);
}

 /**
  * Reads must follow the exact order of writeToParcel; any change to one side has to be made on
  * the other.
  */
 public GetGetParentFormQuestionInfo$$Parcelable(Parcel parcel$$3) 
{
 getGetParentFormQuestionInfo$$0 = new GetGetParentFormQuestionInfo();
 getGetParentFormQuestionInfo$$0.name = parcel$$3.readString();
 getGetParentFormQuestionInfo$$0.id = parcel$$3.readInt();
}

 public int describeContents() 
{
 // No file descriptors are written, only a string and an int.
 return  0;
}

 public GetGetParentFormQuestionInfo getParcel() 
{
 return getGetParentFormQuestionInfo$$0;
}

}
