/*
 * Writes a GetAnswerList's list of string arrays into an Android Parcel and rebuilds it from one,
 * as the ParcelWrapper for that type. The reading constructor must take values in exactly the
 * order writeToParcel wrote them: the list size, then for each array its length followed by its
 * strings. A count of -1 stands for a null list or a null array.
 */
package com.solmetia.redquantairctc.Questionnair.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class GetAnswerList$$Parcelable implements Parcelable , ParcelWrapper<GetAnswerList>
{

 private GetAnswerList answerList$$0;

 /**
  * Android calls CREATOR to rebuild the wrapper from a Parcel.
  */
 public static final Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.GetAnswerList$$Parcelable> CREATOR = new Parcelable.Creator<com.solmetia.redquantairctc.Questionnair.model.GetAnswerList$$Parcelable>() {
 public com.solmetia.redquantairctc.Questionnair.model.GetAnswerList$$Parcelable createFromParcel(Parcel parcel$$0) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.GetAnswerList$$Parcelable(parcel$$0);
}

 public com.solmetia.redquantairctc.Questionnair.model.GetAnswerList$$Parcelable[] newArray(int size) 
{
 return new com.solmetia.redquantairctc.Questionnair.model.GetAnswerList$$Parcelable[size];
}

}
;

 public GetAnswerList$$Parcelable(GetAnswerList answerList$$2) 
{
 answerList$$0 = answerList$$2;
}

 public void writeToParcel(Parcel parcel$$1, int flags) 
{
 // Writing -1 for a null list, not 0, lets the reader tell null apart from empty.
 if (answerList$$0.ans == null)
{
 parcel$$1.writeInt(-1);
}
 else
{
 // For example, [["a","b"], null] is written as 2, 2, "a", "b", -1.
 parcel$$1.writeInt(answerList$$0 .ans.size());
for (String[] s$$0 : answerList$$0 .ans)
{
 if (s$$0 == null)
{
 parcel$$1.writeInt(-1);
}
 else
{
 parcel$$1.writeInt(s$$0.length);
for (String s$$1 : s$$0)
{
 parcel$$1.writeString(s$$1);
}
}
}
}
}

 public GetAnswerList$$Parcelable(Parcel parcel$$3) 
{
 answerList$$0 = new GetAnswerList();
int int$$0 = parcel$$3.readInt();
ArrayList<String[]> list$$1;
 // A negative count restores null, mirroring the -1 written for a null list or array.
 if (int$$0 < 0)
{
 list$$1 = null;
}
 else
{
 list$$1 = new ArrayList<String[]>();
for  (int i$$1 = 0; i$$1 < int$$0; i$$1++){
 String[] s$$2;
 int int$$1 = parcel$$3.readInt();
 if (int$$1 < 0)
{
 s$$2 = null;
}
 else
{
 s$$2 = new String[int$$1];
for  (int i$$2 = 0; i$$2 < int$$1; i$$2++){
 s$$2[i$$2] = parcel$$3.readString();
}
}
 list$$1.add(s$$2);
}
}
 answerList$$0.ans = list$$1;
}

 public int describeContents() 
{
 return  0;
}

 public GetAnswerList getParcel() 
{
 return answerList$$0;
}

}
