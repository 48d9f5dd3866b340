/*
 * Wraps one question info, with name and id, in a package-visible field that the Parcelable
 * wrapper uses directly.
 */
package com.solmetia.redquantairctc.Questionnair.model;

import org.parceler.Parcel;

@Parcel
public class GetParentFormQuestion  {

	GetGetParentFormQuestionInfo question;

	public GetGetParentFormQuestionInfo getQuestion() {
		return question;
	}

	public void setQuestion(GetGetParentFormQuestionInfo question) {
		this.question = question;
	}
	
}
