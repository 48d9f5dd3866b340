package com.solmetia.redquantairctc.Questionnair.model;

import org.parceler.Parcel;

/**
 * The question itself: id, text, answer type, hint and choices. Fields are package-private so the
 * Parcelable wrappers in this package can read and write them directly.
 */
@Parcel
public class GetQuestion {

	int id;
	String name;
	String type;
	String hint;
	GetQuestionChoice[] choices;

	public GetQuestion() {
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public GetQuestionChoice[] getChoices() {
		return choices;
	}

	public void setChoices(GetQuestionChoice[] choices) {
		this.choices = choices;
	}

}
