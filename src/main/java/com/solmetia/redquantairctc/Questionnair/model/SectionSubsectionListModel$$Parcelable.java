/*
 * Flattens a SectionSubsectionListModel into a Parcel, together with its sections and each
 * section's sub sections, and rebuilds it on the other side. The writer handles count first, then
 * each section through writeGetSectionListModel, and each sub section within it through
 * writeGetSubSection. The Parcel constructor and the read helpers consume the values in that same
 * order. A null array is marked by a length of -1, a null element by a -1 marker, and a present
 * element by 1.
 */
package com.solmetia.redquantairctc.Questionnair.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel layout: count, then the sections array: its length, or -1 for null, and per element -1 for
 * null or 1 followed by the section's fields as GetSectionListModel$$Parcelable writes them.
 * Nested models are written inline, never through their own wrappers.
 */
public class SectionSubsectionListModel$$Parcelable implements Parcelable , ParcelWrapper<SectionSubsectionListModel>
{

 /**
  * Holds the model being written, or the one rebuilt by the Parcel constructor.
  */
 private SectionSubsectionListModel sectionSubsectionListModel$$0;

 public static final Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.SectionSubsectionListModel$$Parcelable> CREATOR = new Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.SectionSubsectionListModel$$Parcelable>() {
 public com.solmetia.redquantairctc.Questionnair.model.SectionSubsectionListModel$$Parcelable createFromParcel(Parcel parcel$$0) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.SectionSubsectionListModel$$Parcelable(parcel$$0);
}

 public com.solmetia.redquantairctc.Questionnair.model.SectionSubsectionListModel$$Parcelable[] newArray(int size) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.SectionSubsectionListModel$$Parcelable[size];
}

}
;

 public SectionSubsectionListModel$$Parcelable(SectionSubsectionListModel sectionSubsectionListModel$$2) 
{
 sectionSubsectionListModel$$0 = sectionSubsectionListModel$$2;
}

 public void writeToParcel(Parcel parcel$$1, int flags) 
{
 // count is written as stored; nothing compares it with the length of sections.
 parcel$$1.writeInt(sectionSubsectionListModel$$0 .count);
 if (sectionSubsectionListModel$$0 .sections == null)
{
 parcel$$1.writeInt(-1);
}
 else
{
 // Example: two sections with the first null writes 2, then -1, then 1 followed by the second
 // section's fields.
 parcel$$1.writeInt(sectionSubsectionListModel$$0 .sections.length);
for (GetSectionListModel getSectionListModel$$1 : sectionSubsectionListModel$$0 .sections)
{
 if (getSectionListModel$$1 == null)
{
 parcel$$1.writeInt(-1);
}
 else
{
 parcel$$1.writeInt(1);
 writeGetSectionListModel(getSectionListModel$$1, parcel$$1, flags);
}
}
}
}

 /**
  * Reads must follow the exact order of writeToParcel; any change to one side has to be made on
  * the other.
  */
 public SectionSubsectionListModel$$Parcelable(Parcel parcel$$3) 
{
 sectionSubsectionListModel$$0 = new SectionSubsectionListModel();
 sectionSubsectionListModel$$0.count = parcel$$3.readInt();
 int int$$sections = parcel$$3.readInt();
 // A negative length restores null, and 0 yields an empty array.
 if (int$$sections < 0)
{
 sectionSubsectionListModel$$0.sections = null;
}
 else
{
 sectionSubsectionListModel$$0.sections = new GetSectionListModel[int$$sections];
for  (int i$$sections = 0; i$$sections < int$$sections; i$$sections++){
 sectionSubsectionListModel$$0.sections[i$$sections] = (parcel$$3.readInt() == -1) ? null : readGetSectionListModel(parcel$$3);
}
}
}

 private GetSectionListModel readGetSectionListModel(Parcel parcel$$4) 
{
 GetSectionListModel getSectionListModel$$2 = new GetSectionListModel();
 // A section's id is read as a string, unlike the int id of a sub section, so the two helpers use
 // readString and readInt respectively.
 getSectionListModel$$2.id = parcel$$4.readString();
 getSectionListModel$$2.name = parcel$$4.readString();
 int int$$sub_section = parcel$$4.readInt();
 if (int$$sub_section < 0)
{
 getSectionListModel$$2.sub_section = null;
}
 else
{
 getSectionListModel$$2.sub_section = new GetSubSection[int$$sub_section];
for  (int i$$sub_section = 0; i$$sub_section < int$$sub_section; i$$sub_section++){
 getSectionListModel$$2.sub_section[i$$sub_section] = (parcel$$4.readInt() == -1) ? null : readGetSubSection(parcel$$4);
}
}
 // The two counters come after the sub section array, matching their position in
 // writeGetSectionListModel.
 getSectionListModel$$2.questionCount = parcel$$4.readInt();
 getSectionListModel$$2.questionAnswerCount = parcel$$4.readInt();
 return getSectionListModel$$2;
}

 private void writeGetSectionListModel(GetSectionListModel getSectionListModel$$3, Parcel parcel$$5, int flags) 
{
 parcel$$5.writeString(getSectionListModel$$3 .id);
 parcel$$5.writeString(getSectionListModel$$3 .name);
 if (getSectionListModel$$3 .sub_section == null)
{
 parcel$$5.writeInt(-1);
}
 else
{
 parcel$$5.writeInt(getSectionListModel$$3 .sub_section.length);
for (GetSubSection getSubSection$$1 : getSectionListModel$$3 .sub_section)
{
 if (getSubSection$$1 == null)
{
 parcel$$5.writeInt(-1);
}
 else
{
 parcel$$5.writeInt(1);
 writeGetSubSection(getSubSection$$1, parcel$$5, flags);
}
}
}
 parcel$$5.writeInt(getSectionListModel$$3 .questionCount);
 parcel$$5.writeInt(getSectionListModel$$3 .questionAnswerCount);
}

 /**
  * Reads the same four fields, in the same order, as GetSubSection$$Parcelable, so a sub section
  * has one layout whether it is parceled alone or inside a section.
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
 // Returns 0 because no file descriptors are among the written values.
 return  0;
}

 public SectionSubsectionListModel getParcel() 
{
 return sectionSubsectionListModel$$0;
}

}
