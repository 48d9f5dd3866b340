/*
 * Flattens a QuestionModel and its whole tree of nested objects into one Parcel and rebuilds it.
 * The tree covers question lists, questions, choices, parent form questions and their info.
 * writeToParcel walks the tree depth first through the private write helpers, and the Parcel
 * constructor mirrors that walk with the read helpers in the same order, so every write/read pair
 * must change together. Arrays and lists are prefixed by their size, or -1 for null, and each
 * nested object by 1 or -1. This way null containers, null elements and empty containers all
 * survive the round trip.
 */
package com.solmetia.redquantairctc.Questionnair.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

/**
 * Parcel layout: status, count, then the questions array: its length, or -1 for null, and per element -1
 * for null or 1 followed by the entry's fields as GetQuestionList$$Parcelable writes them.
 * Nested models are written inline, never through their own wrappers.
 */
public class QuestionModel$$Parcelable implements Parcelable , ParcelWrapper<QuestionModel>
{

 /**
  * Holds either the caller's model or the one rebuilt from a parcel; getParcel returns it.
  */
 private QuestionModel questionModel$$0;

 public static final Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.QuestionModel$$Parcelable> CREATOR = new Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.QuestionModel$$Parcelable>() {
 public com.solmetia.redquantairctc.Questionnair.model.QuestionModel$$Parcelable createFromParcel(Parcel parcel$$0) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.QuestionModel$$Parcelable(parcel$$0);
}

 public com.solmetia.redquantairctc.Questionnair.model.QuestionModel$$Parcelable[] newArray(int size) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.QuestionModel$$Parcelable[size];
}

}
;

 public QuestionModel$$Parcelable(QuestionModel questionModel$$2) 
{
 questionModel$$0 = questionModel$$2;
}

 public void writeToParcel(Parcel parcel$$1, int flags) 
{
 parcel$$1.writeInt(questionModel$$0 .status);
 parcel$$1.writeInt(questionModel$$0 .count);
 // Example: a questions array of length 2 whose second element is null writes 2, then 1 and the
 // first entry's fields, then -1.
 if (questionModel$$0 .questions == null)
{
 parcel$$1.writeInt(-1);
}
 else
{
 parcel$$1.writeInt(questionModel$$0 .questions.length);
// Elements are written in array order, so the reader restores each one at the same index.
for (GetQuestionList getQuestionList$$1 : questionModel$$0 .questions)
{
 if (getQuestionList$$1 == null)
{
 parcel$$1.writeInt(-1);
}
 else
{
 parcel$$1.writeInt(1);
 writeGetQuestionList(getQuestionList$$1, parcel$$1, flags);
}
}
}
}

 /**
  * Reads must follow the exact order of writeToParcel; any change to one side has to be made on
  * the other.
  */
 public QuestionModel$$Parcelable(Parcel parcel$$3) 
{
 questionModel$$0 = new QuestionModel();
 questionModel$$0.status = parcel$$3.readInt();
 questionModel$$0.count = parcel$$3.readInt();
 // A negative value means the array was null. Zero gives an empty array, not null.
 int int$$questions = parcel$$3.readInt();
 if (int$$questions < 0)
{
 questionModel$$0.questions = null;
}
 else
{
 questionModel$$0.questions = new GetQuestionList[int$$questions];
for  (int i$$questions = 0; i$$questions < int$$questions; i$$questions++){
 // Each element's marker is read before its fields, so the loop consumes exactly what the writer's
 // per-element branch produced.
 questionModel$$0.questions[i$$questions] = (parcel$$3.readInt() == -1) ? null : readGetQuestionList(parcel$$3);
}
}
}

 private GetQuestionList readGetQuestionList(Parcel parcel$$4) 
{
 GetQuestionList getQuestionList$$2 = new GetQuestionList();
 // Only -1 means null; any other marker value is taken as present and the fields are read.
 if (parcel$$4.readInt() == -1)
{
 getQuestionList$$2.question = null;
}
 else
{
 getQuestionList$$2.question = readGetQuestion(parcel$$4);
}
 // Only -1 means null; any other marker value is taken as present and the fields are read.
 if (parcel$$4.readInt() == -1)
{
 getQuestionList$$2.parent_form_question = null;
}
 else
{
 getQuestionList$$2.parent_form_question = readGetParentFormQuestion(parcel$$4);
}
 int int$$parent_form_question_answer = parcel$$4.readInt();
 // Any negative size restores null, so a null list and an empty list stay distinct.
 if (int$$parent_form_question_answer < 0)
{
 getQuestionList$$2.parent_form_question_answer = null;
}
 else
{
 // The list is rebuilt as an ArrayList, whatever collection type the writer iterated.
 ArrayList<String> list$$0 = new ArrayList<String>();
for  (int i$$0 = 0; i$$0 < int$$parent_form_question_answer; i$$0++){
 list$$0.add(parcel$$4.readString());
}
 getQuestionList$$2.parent_form_question_answer = list$$0;
}
 // visibility and required are plain strings, read after the answer list because
 // writeGetQuestionList writes them last.
 getQuestionList$$2.visibility = parcel$$4.readString();
 getQuestionList$$2.required = parcel$$4.readString();
 return getQuestionList$$2;
}

 /**
  * Writes the question, then the parent form question, then the answer list, then the two strings.
  * readGetQuestionList expects exactly this sequence.
  */
 private void writeGetQuestionList(GetQuestionList getQuestionList$$3, Parcel parcel$$5, int flags) 
{
 if (getQuestionList$$3 .question == null)
{
 parcel$$5.writeInt(-1);
}
 else
{
 parcel$$5.writeInt(1);
 writeGetQuestion(getQuestionList$$3 .question, parcel$$5, flags);
}
 if (getQuestionList$$3 .parent_form_question == null)
{
 parcel$$5.writeInt(-1);
}
 else
{
 parcel$$5.writeInt(1);
 writeGetParentFormQuestion(getQuestionList$$3 .parent_form_question, parcel$$5, flags);
}
 if (getQuestionList$$3 .parent_form_question_answer == null)
{
 parcel$$5.writeInt(-1);
}
 else
{
 // Each string in the list gets its own writeString, so null entries come back as null.
 parcel$$5.writeInt(getQuestionList$$3 .parent_form_question_answer.size());
for (String s$$0 : getQuestionList$$3 .parent_form_question_answer)
{
 parcel$$5.writeString(s$$0);
}
}
 parcel$$5.writeString(getQuestionList$$3 .visibility);
 parcel$$5.writeString(getQuestionList$$3 .required);
}

 private GetQuestion readGetQuestion(Parcel parcel$$4) 
{
 GetQuestion getQuestion$$2 = new GetQuestion();
 getQuestion$$2.id = parcel$$4.readInt();
 getQuestion$$2.name = parcel$$4.readString();
 getQuestion$$2.type = parcel$$4.readString();
 getQuestion$$2.hint = parcel$$4.readString();
 // choices use the same scheme as questions: a length or -1, then a marker per element.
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

 private void writeGetQuestion(GetQuestion getQuestion$$3, Parcel parcel$$5, int flags) 
{
 // The order id, name, type, hint, choices must match readGetQuestion exactly.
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
  * A choice is just two strings, name then label, with no markers.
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
  * The only content is an optional question guarded by its own marker.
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

 private GetGetParentFormQuestionInfo readGetGetParentFormQuestionInfo(Parcel parcel$$4) 
{
 GetGetParentFormQuestionInfo getGetParentFormQuestionInfo$$2 = new GetGetParentFormQuestionInfo();
 // Here name comes before id, and writeGetGetParentFormQuestionInfo uses the same order. Swapping
 // only one side would read the string's data as the int.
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
 // Returns 0 because nothing in the tree holds file descriptors.
 return  0;
}

 public QuestionModel getParcel() 
{
 return questionModel$$0;
}

}
