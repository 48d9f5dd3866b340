/*
 * Wraps a GetSubSection so it can travel through Android Parcels. writeToParcel copies its four
 * fields out. CREATOR rebuilds a new GetSubSection through the Parcel constructor, and getParcel
 * returns that object.
 */
package com.solmetia.redquantairctc.Questionnair.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel layout: id, name, questionCount, questionAnswerCount.
 */
public class GetSubSection$$Parcelable implements Parcelable , ParcelWrapper<GetSubSection>
{

 /**
  * This is the wrapped model, and writeToParcel dereferences it directly. It must therefore be
  * non-null whenever this wrapper is written.
  */
 private GetSubSection getSubSection$$0;

 /**
  * Android looks this static field up by name to recreate the wrapper on the receiving side, and
  * createFromParcel hands the Parcel straight to the Parcel constructor.
  */
 public static final Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.GetSubSection$$Parcelable> CREATOR = new Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.GetSubSection$$Parcelable>() {
 public com.solmetia.redquantairctc.Questionnair.model.GetSubSection$$Parcelable createFromParcel(Parcel parcel$$0) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.GetSubSection$$Parcelable(parcel$$0);
}

 public com.solmetia.redquantairctc.Questionnair.model.GetSubSection$$Parcelable[] newArray(int size) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.GetSubSection$$Parcelable[size];
}

}
;

 public GetSubSection$$Parcelable(GetSubSection getSubSection$$2) 
{
 getSubSection$$0 = getSubSection$$2;
}

 public void writeToParcel(Parcel parcel$$1, int flags) 
{
 parcel$$1.writeInt(getSubSection$$0 .id);
 // name goes through writeString, which keeps null, so a null name comes back as null. The three
 // ints are plain primitives and never null.
 parcel$$1.writeString(getSubSection$$0 .name);
 parcel$$1.writeInt(getSubSection$$0 .questionCount);
 parcel$$1.writeInt(getSubSection$$0 .questionAnswerCount);
}

 /**
  * Reads must follow the exact order of writeToParcel; any change to one side has to be made on
  * the other.
  */
 public GetSubSection$$Parcelable(Parcel parcel$$3) 
{
 getSubSection$$0 = new GetSubSection();
 getSubSection$$0.id = parcel$$3.readInt();
 getSubSection$$0.name = parcel$$3.readString();
 getSubSection$$0.questionCount = parcel$$3.readInt();
 getSubSection$$0.questionAnswerCount = parcel$$3.readInt();
}

 public int describeContents() 
{
 // 0 says the contents hold no file descriptors, which fits because only ints and a string are
 // written.
 return  0;
}

 public GetSubSection getParcel() 
{
 return getSubSection$$0;
}

}
