package com.solmetia.redquantairctc.Questionnair.model;

import org.parceler.Parcel;

/**
 * Reply to an answer post. url names the stored file when a file was uploaded. Fields are
 * package-private so the Parcelable wrapper in this package can read and write them directly.
 */
@Parcel
public class PostAnswerServerResponse {

	int status;
	String message;
	String url;

	public PostAnswerServerResponse() {
		super();
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
