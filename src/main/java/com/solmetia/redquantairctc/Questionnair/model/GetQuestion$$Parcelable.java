/*
 * Carries a GetQuestion, with its choices, through a Parcel. writeToParcel writes the held
 * question, and the Parcel constructor, called by CREATOR, rebuilds a new one. The private helpers
 * handle each choice inline in name-then-label order, matching the layout
 * GetQuestionChoice$$Parcelable uses on its own.
 */
package com.solmetia.redquantairctc.Questionnair.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel layout: id, name, type, hint, then the choices array: its length, or -1 for null, and per
 * element -1 for null or 1 followed by the choice's name and label.
 * Nested models are written inline, never through their own wrappers.
 */
public class GetQuestion$$Parcelable implements Parcelable , ParcelWrapper<GetQuestion>
{

 private GetQuestion getQuestion$$0;

 public static final Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.GetQuestion$$Parcelable> CREATOR = new Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.GetQuestion$$Parcelable>() {
 public com.solmetia.redquantairctc.Questionnair.model.GetQuestion$$Parcelable createFromParcel(Parcel parcel$$0) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.GetQuestion$$Parcelable(parcel$$0);
}

 public com.solmetia.redquantairctc.Questionnair.model.GetQuestion$$Parcelable[] newArray(int size) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.GetQuestion$$Parcelable[size];
}

}
;

 public GetQuestion$$Parcelable(GetQuestion getQuestion$$2) 
{
 getQuestion$$0 = getQuestion$$2;
}

 public void writeToParcel(Parcel parcel$$1, int flags) 
{
 parcel$$1.writeInt(getQuestion$$0 .id);
 parcel$$1.writeString(getQuestion$$0 .name);
 parcel$$1.writeString(getQuestion$$0 .type);
 parcel$$1.writeString(getQuestion$$0 .hint);
 // A null choices array writes only -1, while an empty one writes 0, so the two stay distinct
 // after the round trip.
 if (getQuestion$$0 .choices == null)
{
 parcel$$1.writeInt(-1);
}
 else
{
 parcel$$1.writeInt(getQuestion$$0 .choices.length);
for (GetQuestionChoice getQuestionChoice$$1 : getQuestion$$0 .choices)
{
 // Example: choices {A, null} writes 2, then 1 with A's name and label, then -1.
 if (getQuestionChoice$$1 == null)
{
 parcel$$1.writeInt(-1);
}
 else
{
 parcel$$1.writeInt(1);
 writeGetQuestionChoice(getQuestionChoice$$1, parcel$$1, flags);
}
}
}
}

 /**
  * Reads must follow the exact order of writeToParcel; any change to one side has to be made on
  * the other.
  */
 public GetQuestion$$Parcelable(Parcel parcel$$3) 
{
 getQuestion$$0 = new GetQuestion();
 getQuestion$$0.id = parcel$$3.readInt();
 getQuestion$$0.name = parcel$$3.readString();
 getQuestion$$0.type = parcel$$3.readString();
 getQuestion$$0.hint = parcel$$3.readString();
 int int$$choices = parcel$$3.readInt();
 // Any negative length, not only -1, restores a null array.
 if (int$$choices < 0)
{
 getQuestion$$0.choices = null;
}
 else
{
 getQuestion$$0.choices = new GetQuestionChoice[int$$choices];
for  (int i$$choices = 0; i$$choices < int$$choices; i$$choices++){
 // Each slot reads its marker first. -1 keeps the slot null, and any other value reads a choice.
 getQuestion$$0.choices[i$$choices] = (parcel$$3.readInt() == -1) ? null : readGetQuestionChoice(parcel$$3);
}
}
}

 /**
  * Must read exactly the strings writeGetQuestionChoice writes, in the same order, or every later
  * slot and field is misread.
  */
 private GetQuestionChoice readGetQuestionChoice(Parcel parcel$$4) 
{
 GetQuestionChoice getQuestionChoice$$2 = new GetQuestionChoice();
 getQuestionChoice$$2.name = parcel$$4.readString();
 getQuestionChoice$$2.label = parcel$$4.readString();
 return getQuestionChoice$$2;
}

 private void writeGetQuestionChoice(GetQuestionChoice getQuestionChoice$$3, Parcel parcel$$5, int flags) 
{
 parcel$$5.writeString(getQuestionChoice$$3 .name);
 parcel$$5.writeString(getQuestionChoice$$3 .label);
}

 public int describeContents() 
{
 // 0: nothing here is a file descriptor.
 return  0;
}

 public GetQuestion getParcel() 
{
 // Returns the held question, whether it was wrapped or rebuilt from a parcel.
 return getQuestion$$0;
}

}
