/*
 * Holds the answers as a list of string arrays, in package-visible fields that the Parcelable
 * wrapper uses directly.
 */
package com.solmetia.redquantairctc.Questionnair.model;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class GetAnswerList {

	List<String[]> ans;


	public GetAnswerList() {
		super();
	}

	public List<String[]> getAns() {
		return ans;
	}

	public void setAns(List<String[]> ans) {
		this.ans = ans;
	}
	
}
