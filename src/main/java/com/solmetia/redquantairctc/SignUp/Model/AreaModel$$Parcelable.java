/*
 * Turns an AreaModel into Parcel data and back. writeToParcel writes the model given to the model
 * constructor. CREATOR.createFromParcel runs the parcel constructor to fill a fresh model, and
 * getParcel returns that model.
 */
package com.solmetia.redquantairctc.SignUp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel layout: areaName, areaPinCode, cityName, all strings.
 */
public class AreaModel$$Parcelable
    implements Parcelable, ParcelWrapper<AreaModel>
{

    private AreaModel areaModel;

    public static final Parcelable.Creator<AreaModel$$Parcelable> CREATOR = new Parcelable.Creator<AreaModel$$Parcelable>() {

        public AreaModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new AreaModel$$Parcelable(parcel);
        }

        public AreaModel$$Parcelable[] newArray(int size)
        {
            return new AreaModel$$Parcelable[size];
        }

    }
;

    public AreaModel$$Parcelable(AreaModel areamodel)
    {
        areaModel = areamodel;
    }

    /**
     * Must read the three strings in the order writeToParcel writes them; a string written as null
     * comes back as null.
     */
    public AreaModel$$Parcelable(Parcel parcel)
    {
        areaModel = new AreaModel();
        areaModel.areaName = parcel.readString();
        areaModel.areaPinCode = parcel.readString();
        areaModel.cityName = parcel.readString();
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(areaModel.areaName);
        parcel.writeString(areaModel.areaPinCode);
        parcel.writeString(areaModel.cityName);
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public AreaModel getParcel()
    {
        return areaModel;
    }

}
