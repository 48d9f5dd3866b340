package com.solmetia.redquantairctc.Questionnair.model;

import org.parceler.Parcel;

/**
 * One sub section of a section with its question counts. Fields are package-private so the
 * Parcelable wrappers in this package can read and write them directly.
 */
@Parcel
public class GetSubSection {

	int id;
	String name;
	int questionCount;
	int questionAnswerCount;

	public GetSubSection() {
		super();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getQuestionCount() {
		return questionCount;
	}

	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}

	public int getQuestionAnswerCount() {
		return questionAnswerCount;
	}

	public void setQuestionAnswerCount(int questionAnswerCount) {
		this.questionAnswerCount = questionAnswerCount;
	}

}
