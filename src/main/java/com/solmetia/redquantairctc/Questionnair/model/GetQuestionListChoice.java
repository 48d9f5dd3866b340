package com.solmetia.redquantairctc.Questionnair.model;

import org.parceler.Parcel;

/**
 * Named only by the Parceler registry; no screen reads a member of it, so it carries no fields.
 */
@Parcel
public class GetQuestionListChoice {

	public GetQuestionListChoice() {
		super();
	}

}
