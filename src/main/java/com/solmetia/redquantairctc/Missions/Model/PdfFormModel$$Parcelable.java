/*
 * Carries a PdfFormModel across a Parcel as an int status and three strings: message, access_token
 * and questionnaireLink. CREATOR rebuilds the wrapper through the Parcel constructor; the model
 * constructor wraps an existing model for writeToParcel, and getParcel returns the held model in
 * both cases.
 */
package com.solmetia.redquantairctc.Missions.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps a PdfFormModel so it can pass through a Parcel. The read constructor and writeToParcel
 * handle status, message, access_token and questionnaireLink in the same order.
 */
public class PdfFormModel$$Parcelable implements Parcelable, ParcelWrapper<PdfFormModel> {

    public static final ParcelCreator CREATOR = new ParcelCreator();
    private PdfFormModel pdfFormModel;

    private static final class ParcelCreator implements Creator<PdfFormModel$$Parcelable> {
        public PdfFormModel$$Parcelable createFromParcel(Parcel parcel) {
            return new PdfFormModel$$Parcelable(parcel);
        }

        public PdfFormModel$$Parcelable[] newArray(int size) {
            return new PdfFormModel$$Parcelable[size];
        }
    }

    public PdfFormModel$$Parcelable(Parcel parcel) {
        this.pdfFormModel = new PdfFormModel();
        this.pdfFormModel.status = parcel.readInt();
        this.pdfFormModel.message = parcel.readString();
        // access_token takes the third slot; its JSON key differs, but only the Java field order
        // matters in the Parcel.
        this.pdfFormModel.access_token = parcel.readString();
        this.pdfFormModel.questionnaireLink = parcel.readString();
    }

    public PdfFormModel$$Parcelable(PdfFormModel model) {
        this.pdfFormModel = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.pdfFormModel.status);
        parcel.writeString(this.pdfFormModel.message);
        parcel.writeString(this.pdfFormModel.access_token);
        parcel.writeString(this.pdfFormModel.questionnaireLink);
    }

    /**
     * Returns 0 since no file descriptors are written, only an int and strings.
     */
    public int describeContents() {
        return 0;
    }

    public PdfFormModel getParcel() {
        return this.pdfFormModel;
    }
}
