/*
 * Flattens a GetParentFormQuestion into a Parcel and rebuilds it, as the ParcelWrapper for that
 * type. A leading int marks whether the nested question info exists: -1 for null, 1 when present.
 * When present, its name string and then its id int follow, and the read helper must take them in
 * that same order.
 */
package com.solmetia.redquantairctc.Questionnair.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class GetParentFormQuestion$$Parcelable implements Parcelable , ParcelWrapper<GetParentFormQuestion>
{

 private GetParentFormQuestion parentFormQuestion$$0;

 public static final Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.GetParentFormQuestion$$Parcelable> CREATOR = new Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.GetParentFormQuestion$$Parcelable>() {
 public com.solmetia.redquantairctc.Questionnair.model.GetParentFormQuestion$$Parcelable createFromParcel(Parcel parcel$$2) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.GetParentFormQuestion$$Parcelable(parcel$$2);
}

 public com.solmetia.redquantairctc.Questionnair.model.GetParentFormQuestion$$Parcelable[] newArray(int size) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.GetParentFormQuestion$$Parcelable[size];
}

}
;

 public GetParentFormQuestion$$Parcelable(GetParentFormQuestion parentFormQuestion$$2) 
{
 parentFormQuestion$$0 = parentFormQuestion$$2;
}

 public void writeToParcel(Parcel parcel$$0, int flags) 
{
 // The -1 marker lets the reader restore a null question instead of reading fields that were never
 // written.
 if (parentFormQuestion$$0 .question == null)
{
 parcel$$0 .writeInt(-1);
}
 else
{
 parcel$$0 .writeInt(1);
 writeGetParentFormQuestionInfo (parentFormQuestion$$0 .question, parcel$$0, flags);
}
}

 private GetGetParentFormQuestionInfo readGetParentFormQuestionInfo(Parcel parcel$$1) 
{
 GetGetParentFormQuestionInfo getGetParentFormQuestionInfo0 = new GetGetParentFormQuestionInfo();
 // Reads name before id to match writeGetParentFormQuestionInfo; if either side's order changes,
 // both fields are read wrongly.
 getGetParentFormQuestionInfo0 .name = parcel$$1.readString();
 getGetParentFormQuestionInfo0 .id = parcel$$1.readInt();
 return getGetParentFormQuestionInfo0;
}

 public GetParentFormQuestion$$Parcelable(Parcel parcel$$3) 
{
 GetGetParentFormQuestionInfo getParentFormQuestionInfo$$0;
 parentFormQuestion$$0 = new GetParentFormQuestion();
 // Any marker other than -1 counts as present, so the 1 written above and any other value lead to
 // a read.
 if (parcel$$3.readInt() == -1)
{
 getParentFormQuestionInfo$$0 = null;
}
 else
{
 getParentFormQuestionInfo$$0 = readGetParentFormQuestionInfo(parcel$$3);
}
 parentFormQuestion$$0.question = getParentFormQuestionInfo$$0;
}

 private void writeGetParentFormQuestionInfo(GetGetParentFormQuestionInfo getParentFormQuestionInfo$$0, Parcel parcel$$1, int flags) 
{
 parcel$$1.writeString(getParentFormQuestionInfo$$0 .name);
 parcel$$1.writeInt(getParentFormQuestionInfo$$0 .id);
}

 public int describeContents() 
{
 return  0;
}

 /**
  * Returns the object wrapped or rebuilt by the constructors.
  */
 public GetParentFormQuestion getParcel() 
{
 return parentFormQuestion$$0;
}

}
