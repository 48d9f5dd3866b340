/*
 * Wraps one GetScrollSection so it can travel in an Android Parcel. writeToParcel stores its five
 * strings, and CREATOR rebuilds a wrapper from a Parcel through the reading constructor, after
 * which getParcel hands back the model. Reading and writing must keep the same field order,
 * because a Parcel holds values by position and carries no field names.
 */
package com.solmetia.redquantairctc.More.DashBoard.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class GetScrollSection$$Parcelable implements Parcelable, ParcelWrapper<GetScrollSection> {

    /**
     * Android looks up this public static CREATOR field to rebuild instances of the wrapper from a
     * Parcel.
     */
    public static final GetScrollSectionCreator CREATOR = new GetScrollSectionCreator();

    private GetScrollSection getScrollSection;

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; swapping two lines would
     * put each value into the wrong field.
     */
    public GetScrollSection$$Parcelable(Parcel in)
    {
        getScrollSection=new GetScrollSection();
        getScrollSection.setFst_element_subtitle(in.readString());
        getScrollSection.setHeader_title(in.readString());
        getScrollSection.setSnd_element_title(in.readString());
        getScrollSection.setFst_element_title(in.readString());
        getScrollSection.setSnd_element_subtitle(in.readString());

    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(getScrollSection.getFst_element_subtitle());
        out.writeString(getScrollSection.getHeader_title());
        out.writeString(getScrollSection.getSnd_element_title());
        out.writeString(getScrollSection.getFst_element_title());
        out.writeString(getScrollSection.getSnd_element_subtitle());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public GetScrollSection getParcel() {
        return getScrollSection;
    }

    public GetScrollSection$$Parcelable(GetScrollSection getScrollSection) {
        this.getScrollSection = getScrollSection;
    }

    private static final class GetScrollSectionCreator implements Parcelable.Creator<GetScrollSection$$Parcelable>
    {
        @Override
        public GetScrollSection$$Parcelable createFromParcel(Parcel source)
        {
            return new GetScrollSection$$Parcelable(source);
        }

        @Override
        public GetScrollSection$$Parcelable[] newArray(int size)
        {
            return new GetScrollSection$$Parcelable[size];
        }
    }
}
