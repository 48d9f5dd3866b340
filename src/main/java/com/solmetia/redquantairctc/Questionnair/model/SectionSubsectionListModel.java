package com.solmetia.redquantairctc.Questionnair.model;

import org.parceler.Parcel;

/**
 * The sections of a shop's questionnaire. count must not exceed the length of sections. Fields
 * are package-private so the Parcelable wrapper in this package can read and write them directly.
 */
@Parcel
public class SectionSubsectionListModel {

	int count;
	GetSectionListModel[] sections;

	public SectionSubsectionListModel() {
		super();
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public GetSectionListModel[] getSections() {
		return sections;
	}

	public void setSections(GetSectionListModel[] sections) {
		this.sections = sections;
	}

}
