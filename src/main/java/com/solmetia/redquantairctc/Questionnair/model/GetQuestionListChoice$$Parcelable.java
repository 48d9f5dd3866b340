/*
 * Lets a GetQuestionListChoice pass through the Parcelable path. CREATOR builds a new, empty
 * instance, and getParcel returns whichever instance is held.
 */
package com.solmetia.redquantairctc.Questionnair.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel layout: nothing; the model has no fields.
 */
public class GetQuestionListChoice$$Parcelable implements Parcelable , ParcelWrapper<GetQuestionListChoice>
{

 /**
  * The caller's instance when wrapped, otherwise the empty one made by the Parcel constructor.
  */
 private GetQuestionListChoice getQuestionListChoice$$0;

 public static final Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.GetQuestionListChoice$$Parcelable> CREATOR = new Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.GetQuestionListChoice$$Parcelable>() {
 public com.solmetia.redquantairctc.Questionnair.model.GetQuestionListChoice$$Parcelable createFromParcel(Parcel parcel$$0) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.GetQuestionListChoice$$Parcelable(parcel$$0);
}

 public com.solmetia.redquantairctc.Questionnair.model.GetQuestionListChoice$$Parcelable[] newArray(int size) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.GetQuestionListChoice$$Parcelable[size];
}

}
;

 public GetQuestionListChoice$$Parcelable(GetQuestionListChoice getQuestionListChoice$$2) 
{
 getQuestionListChoice$$0 = getQuestionListChoice$$2;
}

 /**
  * Nothing is written, so the parcel position stays where it was.
  */
 public void writeToParcel(Parcel parcel$$1, int flags) 
{
}

 /**
  * Reads must follow the exact order of writeToParcel; any change to one side has to be made on
  * the other.
  */
 public GetQuestionListChoice$$Parcelable(Parcel parcel$$3) 
{
 // Reads nothing, matching the empty write. Adding a field to the model needs a write in
 // writeToParcel and a matching read here.
 getQuestionListChoice$$0 = new GetQuestionListChoice();
}

 public int describeContents() 
{
 // 0: nothing is written, so there are no file descriptors.
 return  0;
}

 public GetQuestionListChoice getParcel() 
{
 return getQuestionListChoice$$0;
}

}
