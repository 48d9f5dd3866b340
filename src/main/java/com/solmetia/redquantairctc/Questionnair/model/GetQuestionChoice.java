package com.solmetia.redquantairctc.Questionnair.model;

import org.parceler.Parcel;

/**
 * One choice of a question. Dropdown and multi-select questions show the label, radio and
 * checkbox questions show the name. Fields are package-private so the Parcelable wrappers in this
 * package can read and write them directly.
 */
@Parcel
public class GetQuestionChoice {

	String name;
	String label;

	public GetQuestionChoice() {
		super();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

}
