package com.solmetia.redquantairctc.Questionnair.model;

import java.util.List;

import org.parceler.Parcel;

/**
 * One entry of a questionnaire. A null parent_form_question makes it a top-level question;
 * otherwise it is shown only when an answer of that parent is one of parent_form_question_answer.
 * Fields are package-private so the Parcelable wrappers in this package can read and write them
 * directly.
 */
@Parcel
public class GetQuestionList {

	GetQuestion question;
	GetParentFormQuestion parent_form_question;
	List<String> parent_form_question_answer;
	String visibility;
	String required;

	public GetQuestionList() {
		super();
	}

	public GetQuestion getQuestion() {
		return question;
	}

	public void setQuestion(GetQuestion question) {
		this.question = question;
	}

	public GetParentFormQuestion getParent_form_question() {
		return parent_form_question;
	}

	public void setParent_form_question(GetParentFormQuestion parent_form_question) {
		this.parent_form_question = parent_form_question;
	}

	public List<String> getParent_form_question_answer() {
		return parent_form_question_answer;
	}

	public void setParent_form_question_answer(List<String> parent_form_question_answer) {
		this.parent_form_question_answer = parent_form_question_answer;
	}

	public String getVisibility() {
		return visibility;
	}

	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}

	public String getRequired() {
		return required;
	}

	public void setRequired(String required) {
		this.required = required;
	}

}
