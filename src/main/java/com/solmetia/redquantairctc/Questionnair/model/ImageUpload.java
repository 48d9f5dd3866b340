/*
 * Holds the data for one image upload: its name, file, extension and MIME type. It is tagged with
 * the section, sub section, question and app ids it belongs to. Every field is set and read
 * through plain getters and setters.
 */
package com.solmetia.redquantairctc.Questionnair.model;

public class ImageUpload {

	int _sectionId;
	 /**
	  * The string fields start as null until a setter is called.
	  */
	 String name=null;
	 String file=null;
	 String extn=null;
	 String mime_type=null;
	 int _questionID;
	 int _appId;
	 /**
	  * An upload that is never given a sub section keeps the id 0, the same value Java gives the
	  * other int ids by default.
	  */
	 int _subSectionId=0;
	
	public String getMime_type() {
		return mime_type;
	}
	public void setMime_type(String mime_type) {
		this.mime_type = mime_type;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getFile() {
		return file;
	}
	public void setFile(String file) {
		this.file = file;
	}
	public String getExtn() {
		return extn;
	}
	public void setExtn(String extn) {
		this.extn = extn;
	}
	public int get_sectionId() {
		return _sectionId;
	}
	public void set_sectionId(int _sectionId) {
		this._sectionId = _sectionId;
	}
	public int get_questionID() {
		return _questionID;
	}
	public void set_questionID(int _questionID) {
		this._questionID = _questionID;
	}
	public int get_appId() {
		return _appId;
	}
	public void set_appId(int _appId) {
		this._appId = _appId;
	}
	public int get_subSectionId() {
		return _subSectionId;
	}
	public void set_subSectionId(int _subSectionId) {
		this._subSectionId = _subSectionId;
	}
	
}
