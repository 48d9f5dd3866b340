/*
 * Carries a PostAnswerServerResponse across Parcels. writeToParcel writes status, message and url
 * in that order, and the Parcel constructor, reached through CREATOR, reads them back into a new
 * object that getParcel hands out. When built from an existing model, the wrapper keeps that same
 * instance by reference.
 */
package com.solmetia.redquantairctc.Questionnair.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel layout: status, message, url.
 */
public class PostAnswerServerResponse$$Parcelable implements Parcelable , ParcelWrapper<PostAnswerServerResponse>
{

 /**
  * Set by exactly one of the two constructors and never reassigned afterwards.
  */
 private PostAnswerServerResponse postAnswerServerResponse$$0;

 public static final Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.PostAnswerServerResponse$$Parcelable> CREATOR = new Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.PostAnswerServerResponse$$Parcelable>() {
 public com.solmetia.redquantairctc.Questionnair.model.PostAnswerServerResponse$$Parcelable createFromParcel(Parcel parcel$$0) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.PostAnswerServerResponse$$Parcelable(parcel$$0);
}

 public com.solmetia.redquantairctc.Questionnair.model.PostAnswerServerResponse$$Parcelable[] newArray(int size) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.PostAnswerServerResponse$$Parcelable[size];
}

}
;

 /**
  * Keeps the caller's object by reference, so changes made to it before writing still show up in
  * the parcel.
  */
 public PostAnswerServerResponse$$Parcelable(PostAnswerServerResponse postAnswerServerResponse$$2) 
{
 postAnswerServerResponse$$0 = postAnswerServerResponse$$2;
}

 public void writeToParcel(Parcel parcel$$1, int flags) 
{
 parcel$$1.writeInt(postAnswerServerResponse$$0 .status);
 // message and url both go through writeString, so either may be null and will read back as null.
 parcel$$1.writeString(postAnswerServerResponse$$0 .message);
 parcel$$1.writeString(postAnswerServerResponse$$0 .url);
}

 /**
  * Reads must follow the exact order of writeToParcel; any change to one side has to be made on
  * the other.
  */
 public PostAnswerServerResponse$$Parcelable(Parcel parcel$$3) 
{
 // Starts from the no-argument constructor, then fills all three fields from the parcel.
 postAnswerServerResponse$$0 = new PostAnswerServerResponse();
 postAnswerServerResponse$$0.status = parcel$$3.readInt();
 postAnswerServerResponse$$0.message = parcel$$3.readString();
 postAnswerServerResponse$$0.url = parcel$$3.readString();
}

 public int describeContents() 
{
 return  0;
}

 public PostAnswerServerResponse getParcel() 
{
 return postAnswerServerResponse$$0;
}

}
