package com.solmetia.redquantairctc.Questionnair.model;

import org.parceler.Parcel;

/**
 * The parent question a child question depends on. Fields are package-private so the Parcelable
 * wrappers in this package can read and write them directly.
 */
@Parcel
public class GetGetParentFormQuestionInfo {

	String name;
	int id;

	public GetGetParentFormQuestionInfo() {
		super();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}
