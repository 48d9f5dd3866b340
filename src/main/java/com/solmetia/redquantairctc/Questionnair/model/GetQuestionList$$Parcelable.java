/*
 * Carries one GetQuestionList, with its question, choices, parent question and parent answers,
 * through a Parcel in a single flat layout. writeToParcel walks the object graph top down through
 * the private write helpers. The Parcel constructor, reached from CREATOR, walks it back through
 * the matching read helpers. Each helper pair must keep the same field order, since nothing in the
 * stream names a field. The GetQuestion and GetQuestionChoice helpers repeat the layout of
 * GetQuestion$$Parcelable, so a change to those models must be made in both wrappers.
 */
package com.solmetia.redquantairctc.Questionnair.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

/**
 * Parcel layout: the question (-1, or 1 and its fields), the parent form question (-1, or 1 and its
 * question: -1, or 1, name and id), the parent answers (size or -1, then the strings), visibility,
 * required.
 * Nested models are written inline, never through their own wrappers.
 */
public class GetQuestionList$$Parcelable implements Parcelable , ParcelWrapper<GetQuestionList>
{

 /**
  * The entry being carried: kept by reference when wrapping, or built fresh when read.
  */
 private GetQuestionList getQuestionList$$0;

 public static final Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.GetQuestionList$$Parcelable> CREATOR = new Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.GetQuestionList$$Parcelable>() {
 public com.solmetia.redquantairctc.Questionnair.model.GetQuestionList$$Parcelable createFromParcel(Parcel parcel$$0) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.GetQuestionList$$Parcelable(parcel$$0);
}

 public com.solmetia.redquantairctc.Questionnair.model.GetQuestionList$$Parcelable[] newArray(int size) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.GetQuestionList$$Parcelable[size];
}

}
;

 public GetQuestionList$$Parcelable(GetQuestionList getQuestionList$$2) 
{
 getQuestionList$$0 = getQuestionList$$2;
}

 public void writeToParcel(Parcel parcel$$1, int flags) 
{
 // The marker comes first so the reader knows whether question fields follow; a null question
 // writes nothing else.
 if (getQuestionList$$0 .question == null)
{
 parcel$$1.writeInt(-1);
}
 else
{
 parcel$$1.writeInt(1);
 writeGetQuestion(getQuestionList$$0 .question, parcel$$1, flags);
}
 // A present parent with a null inner question writes 1 then -1. That reads back as a parent
 // object holding null, not as a null parent.
 if (getQuestionList$$0 .parent_form_question == null)
{
 parcel$$1.writeInt(-1);
}
 else
{
 parcel$$1.writeInt(1);
 writeGetParentFormQuestion(getQuestionList$$0 .parent_form_question, parcel$$1, flags);
}
 if (getQuestionList$$0 .parent_form_question_answer == null)
{
 parcel$$1.writeInt(-1);
}
 else
{
 // Unlike the arrays, list entries get no marker; Parcel's null string handling alone keeps a null
 // entry. Example: ["Yes", "No"] writes 2, "Yes", "No".
 parcel$$1.writeInt(getQuestionList$$0 .parent_form_question_answer.size());
for (String s$$0 : getQuestionList$$0 .parent_form_question_answer)
{
 parcel$$1.writeString(s$$0);
}
}
 // visibility and required are plain strings written last, so the reader must take them only after
 // the whole answer list.
 parcel$$1.writeString(getQuestionList$$0 .visibility);
 parcel$$1.writeString(getQuestionList$$0 .required);
}

 /**
  * Reads must follow the exact order of writeToParcel; any change to one side has to be made on
  * the other.
  */
 public GetQuestionList$$Parcelable(Parcel parcel$$3) 
{
 getQuestionList$$0 = new GetQuestionList();
 // Only -1 means null; any other marker value is taken as present and the fields are read.
 if (parcel$$3.readInt() == -1)
{
 getQuestionList$$0.question = null;
}
 else
{
 getQuestionList$$0.question = readGetQuestion(parcel$$3);
}
 // Only -1 means null; any other marker value is taken as present and the fields are read.
 if (parcel$$3.readInt() == -1)
{
 getQuestionList$$0.parent_form_question = null;
}
 else
{
 getQuestionList$$0.parent_form_question = readGetParentFormQuestion(parcel$$3);
}
 // Size of the answer list as written: -1 for null, otherwise the entry count.
 int int$$parent_form_question_answer = parcel$$3.readInt();
 // Any negative size restores null, so a null list and an empty list stay distinct.
 if (int$$parent_form_question_answer < 0)
{
 getQuestionList$$0.parent_form_question_answer = null;
}
 else
{
 // Always rebuilt as an ArrayList, whatever List type the sender held.
 ArrayList<String> list$$0 = new ArrayList<String>();
for  (int i$$0 = 0; i$$0 < int$$parent_form_question_answer; i$$0++){
 list$$0.add(parcel$$3.readString());
}
 getQuestionList$$0.parent_form_question_answer = list$$0;
}
 getQuestionList$$0.visibility = parcel$$3.readString();
 getQuestionList$$0.required = parcel$$3.readString();
}

 /**
  * Reads a question in id, name, type, hint, choices order. The choice array uses the same
  * length-and-marker scheme as the writer.
  */
 private GetQuestion readGetQuestion(Parcel parcel$$4) 
{
 GetQuestion getQuestion$$2 = new GetQuestion();
 getQuestion$$2.id = parcel$$4.readInt();
 getQuestion$$2.name = parcel$$4.readString();
 getQuestion$$2.type = parcel$$4.readString();
 getQuestion$$2.hint = parcel$$4.readString();
 int int$$choices = parcel$$4.readInt();
 if (int$$choices < 0)
{
 getQuestion$$2.choices = null;
}
 else
{
 getQuestion$$2.choices = new GetQuestionChoice[int$$choices];
for  (int i$$choices = 0; i$$choices < int$$choices; i$$choices++){
 getQuestion$$2.choices[i$$choices] = (parcel$$4.readInt() == -1) ? null : readGetQuestionChoice(parcel$$4);
}
}
 return getQuestion$$2;
}

 /**
  * Writes only the fields of the question itself; the marker in front of it is written by the
  * caller.
  */
 private void writeGetQuestion(GetQuestion getQuestion$$3, Parcel parcel$$5, int flags) 
{
 parcel$$5.writeInt(getQuestion$$3 .id);
 parcel$$5.writeString(getQuestion$$3 .name);
 parcel$$5.writeString(getQuestion$$3 .type);
 parcel$$5.writeString(getQuestion$$3 .hint);
 if (getQuestion$$3 .choices == null)
{
 parcel$$5.writeInt(-1);
}
 else
{
 parcel$$5.writeInt(getQuestion$$3 .choices.length);
for (GetQuestionChoice getQuestionChoice$$1 : getQuestion$$3 .choices)
{
 if (getQuestionChoice$$1 == null)
{
 parcel$$5.writeInt(-1);
}
 else
{
 parcel$$5.writeInt(1);
 writeGetQuestionChoice(getQuestionChoice$$1, parcel$$5, flags);
}
}
}
}

 /**
  * Reads name then label, mirroring writeGetQuestionChoice.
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

 /**
  * Builds the parent wrapper unconditionally. The caller has already consumed the outer marker,
  * and this method reads the inner one.
  */
 private GetParentFormQuestion readGetParentFormQuestion(Parcel parcel$$4) 
{
 GetParentFormQuestion getParentFormQuestion$$2 = new GetParentFormQuestion();
 // Only -1 means null; any other marker value is taken as present and the fields are read.
 if (parcel$$4.readInt() == -1)
{
 getParentFormQuestion$$2.question = null;
}
 else
{
 getParentFormQuestion$$2.question = readGetGetParentFormQuestionInfo(parcel$$4);
}
 return getParentFormQuestion$$2;
}

 /**
  * Writes only the inner marker and question; the outer marker for the parent itself comes from
  * writeToParcel.
  */
 private void writeGetParentFormQuestion(GetParentFormQuestion getParentFormQuestion$$3, Parcel parcel$$5, int flags) 
{
 if (getParentFormQuestion$$3 .question == null)
{
 parcel$$5.writeInt(-1);
}
 else
{
 parcel$$5.writeInt(1);
 writeGetGetParentFormQuestionInfo(getParentFormQuestion$$3 .question, parcel$$5, flags);
}
}

 /**
  * Reads name then id; the marker before them was consumed by the caller.
  */
 private GetGetParentFormQuestionInfo readGetGetParentFormQuestionInfo(Parcel parcel$$4) 
{
 GetGetParentFormQuestionInfo getGetParentFormQuestionInfo$$2 = new GetGetParentFormQuestionInfo();
 getGetParentFormQuestionInfo$$2.name = parcel$$4.readString();
 getGetParentFormQuestionInfo$$2.id = parcel$$4.readInt();
 return getGetParentFormQuestionInfo$$2;
}

 private void writeGetGetParentFormQuestionInfo(GetGetParentFormQuestionInfo getGetParentFormQuestionInfo$$3, Parcel parcel$$5, int flags) 
{
 parcel$$5.writeString(getGetParentFormQuestionInfo$$3 .name);
 parcel$$5.writeInt(getGetParentFormQuestionInfo$$3 .id);
}

 public int describeContents() 
{
 // 0: only ints and strings are written, no file descriptors.
 return  0;
}

 public GetQuestionList getParcel() 
{
 return getQuestionList$$0;
}

}
