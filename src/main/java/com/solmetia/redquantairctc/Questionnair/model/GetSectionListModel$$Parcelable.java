/*
 * Carries a GetSectionListModel and its GetSubSection array through a Parcel. writeToParcel writes
 * the held section, with the sub sections handled inline by writeGetSubSection. The Parcel
 * constructor, reached through CREATOR, rebuilds a new section using readGetSubSection. Both
 * helpers must keep the order id, name, questionCount, questionAnswerCount.
 */
package com.solmetia.redquantairctc.Questionnair.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel layout: id, name, the sub sections (length or -1, per element -1 or 1 and its id, name and
 * counts), questionCount, questionAnswerCount.
 * Nested models are written inline, never through their own wrappers.
 */
public class GetSectionListModel$$Parcelable implements Parcelable , ParcelWrapper<GetSectionListModel>
{

 /**
  * The section being carried: by reference when wrapped, or built fresh when read.
  */
 private GetSectionListModel getSectionListModel$$0;

 public static final Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.GetSectionListModel$$Parcelable> CREATOR = new Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.GetSectionListModel$$Parcelable>() {
 public com.solmetia.redquantairctc.Questionnair.model.GetSectionListModel$$Parcelable createFromParcel(Parcel parcel$$0) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.GetSectionListModel$$Parcelable(parcel$$0);
}

 public com.solmetia.redquantairctc.Questionnair.model.GetSectionListModel$$Parcelable[] newArray(int size) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.GetSectionListModel$$Parcelable[size];
}

}
;

 public GetSectionListModel$$Parcelable(GetSectionListModel getSectionListModel$$2) 
{
 getSectionListModel$$0 = getSectionListModel$$2;
}

 public void writeToParcel(Parcel parcel$$1, int flags) 
{
 // The section id is a string while a sub section id is an int, so the two use writeString and
 // writeInt respectively.
 parcel$$1.writeString(getSectionListModel$$0 .id);
 parcel$$1.writeString(getSectionListModel$$0 .name);
 if (getSectionListModel$$0 .sub_section == null)
{
 parcel$$1.writeInt(-1);
}
 else
{
 // Example: two sub sections, the second null, write 2, then 1 with id, name and both counts, then
 // -1.
 parcel$$1.writeInt(getSectionListModel$$0 .sub_section.length);
for (GetSubSection getSubSection$$1 : getSectionListModel$$0 .sub_section)
{
 if (getSubSection$$1 == null)
{
 parcel$$1.writeInt(-1);
}
 else
{
 parcel$$1.writeInt(1);
 writeGetSubSection(getSubSection$$1, parcel$$1, flags);
}
}
}
 // The section's own counts come after the whole array, so the reader must finish every sub
 // section before reading them.
 parcel$$1.writeInt(getSectionListModel$$0 .questionCount);
 parcel$$1.writeInt(getSectionListModel$$0 .questionAnswerCount);
}

 /**
  * Reads must follow the exact order of writeToParcel; any change to one side has to be made on
  * the other.
  */
 public GetSectionListModel$$Parcelable(Parcel parcel$$3) 
{
 getSectionListModel$$0 = new GetSectionListModel();
 getSectionListModel$$0.id = parcel$$3.readString();
 getSectionListModel$$0.name = parcel$$3.readString();
 int int$$sub_section = parcel$$3.readInt();
 // Any negative length leaves sub_section null; 0 gives an empty array, which is not the same as
 // null.
 if (int$$sub_section < 0)
{
 getSectionListModel$$0.sub_section = null;
}
 else
{
 getSectionListModel$$0.sub_section = new GetSubSection[int$$sub_section];
for  (int i$$sub_section = 0; i$$sub_section < int$$sub_section; i$$sub_section++){
 // A -1 marker keeps the slot null; any other value reads one sub section.
 getSectionListModel$$0.sub_section[i$$sub_section] = (parcel$$3.readInt() == -1) ? null : readGetSubSection(parcel$$3);
}
}
 getSectionListModel$$0.questionCount = parcel$$3.readInt();
 getSectionListModel$$0.questionAnswerCount = parcel$$3.readInt();
}

 /**
  * Reads four fields per sub section, and the order here must match writeGetSubSection exactly.
  */
 private GetSubSection readGetSubSection(Parcel parcel$$4) 
{
 GetSubSection getSubSection$$2 = new GetSubSection();
 getSubSection$$2.id = parcel$$4.readInt();
 getSubSection$$2.name = parcel$$4.readString();
 getSubSection$$2.questionCount = parcel$$4.readInt();
 getSubSection$$2.questionAnswerCount = parcel$$4.readInt();
 return getSubSection$$2;
}

 private void writeGetSubSection(GetSubSection getSubSection$$3, Parcel parcel$$5, int flags) 
{
 parcel$$5.writeInt(getSubSection$$3 .id);
 parcel$$5.writeString(getSubSection$$3 .name);
 parcel$$5.writeInt(getSubSection$$3 .questionCount);
 parcel$$5.writeInt(getSubSection$$3 .questionAnswerCount);
}

 public int describeContents() 
{
 // 0: only ints and strings are written.
 return  0;
}

 public GetSectionListModel getParcel() 
{
 return getSectionListModel$$0;
}

}
