package com.solmetia.redquantairctc.Questionnair.model;

import org.parceler.Parcel;

/**
 * A whole questionnaire as the server sends it. count is the number of entries of questions the
 * screens walk through. Fields are package-private so the Parcelable wrapper in this package can
 * read and write them directly.
 */
@Parcel
public class QuestionModel {

	int status;
	int count;
	GetQuestionList[] questions;

	public QuestionModel() {
		super();
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public GetQuestionList[] getQuestions() {
		return questions;
	}

	public void setQuestions(GetQuestionList[] questions) {
		this.questions = questions;
	}

}
