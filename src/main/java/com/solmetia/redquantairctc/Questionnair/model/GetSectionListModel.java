package com.solmetia.redquantairctc.Questionnair.model;

import org.parceler.Parcel;

/**
 * One section with its question counts. A null sub_section means the section is opened directly.
 * Fields are package-private so the Parcelable wrappers in this package can read and write them
 * directly.
 */
@Parcel
public class GetSectionListModel {

	String id;
	String name;
	GetSubSection[] sub_section;
	int questionCount;
	int questionAnswerCount;

	public GetSectionListModel() {
		super();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public GetSubSection[] getSub_section() {
		return sub_section;
	}

	public void setSub_section(GetSubSection[] sub_section) {
		this.sub_section = sub_section;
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
