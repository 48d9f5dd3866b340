/*
 * Turns a PincodeModel, including its array of areas, into Parcel data and back. Writing goes
 * through the model constructor and writeToParcel. Reading goes through CREATOR.createFromParcel
 * and the parcel constructor, and getParcel returns the model either way. Areas are written inline
 * by writeAreaModel and read by readAreaModel in the same order that AreaModel$$Parcelable uses,
 * so a change to AreaModel's fields must be made in both files.
 */
package com.solmetia.redquantairctc.SignUp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel layout: status, messsage, then locationDetails as -1 for null or its length, each area
 * written as -1 for null or 1 followed by areaName, areaPinCode and cityName.
 */
public class PincodeModel$$Parcelable
    implements Parcelable, ParcelWrapper<PincodeModel>
{

    private PincodeModel pincodeModel;

    public static final Parcelable.Creator<PincodeModel$$Parcelable> CREATOR = new Parcelable.Creator<PincodeModel$$Parcelable>() {

        public PincodeModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PincodeModel$$Parcelable(parcel);
        }

        public PincodeModel$$Parcelable[] newArray(int size)
        {
            return new PincodeModel$$Parcelable[size];
        }

    }
;

    public PincodeModel$$Parcelable(PincodeModel pincodemodel)
    {
        pincodeModel = pincodemodel;
    }

    public PincodeModel$$Parcelable(Parcel parcel)
    {
        pincodeModel = new PincodeModel();
        pincodeModel.status = parcel.readInt();
        pincodeModel.messsage = parcel.readString();
        int areaCount = parcel.readInt();
        AreaModel[] areas;
        // A negative count stands for a null locationDetails, which keeps it apart from an empty
        // array (count 0).
        if(areaCount < 0)
        {
            areas = null;
        } else
        {
            areas = new AreaModel[areaCount];
            for (int index = 0; index < areaCount; index++)
            {
                // Each element has its own marker: -1 gives a null entry, and any other value
                // means three strings follow. For [A, null, B] the reader sees 3, 1, A's three
                // strings, -1, 1, B's three strings.
                areas[index] = (parcel.readInt() == -1) ? null : readAreaModel(parcel);
            }
        }
        pincodeModel.locationDetails = areas;
    }

    /**
     * Writes status and messsage first, then the area array, matching the read order of the parcel
     * constructor.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(pincodeModel.status);
        parcel.writeString(pincodeModel.messsage);
        if(pincodeModel.locationDetails == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(pincodeModel.locationDetails.length);
            for (AreaModel areamodel : pincodeModel.locationDetails)
            {
                if(areamodel == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeAreaModel(areamodel, parcel, flags);
                }
            }
        }
    }

    /**
     * Reads areaName, areaPinCode and cityName in the order writeAreaModel wrote them.
     */
    private AreaModel readAreaModel(Parcel parcel)
    {
        AreaModel areamodel = new AreaModel();
        areamodel.areaName = parcel.readString();
        areamodel.areaPinCode = parcel.readString();
        areamodel.cityName = parcel.readString();
        return areamodel;
    }

    private void writeAreaModel(AreaModel areamodel, Parcel parcel, int flags)
    {
        parcel.writeString(areamodel.areaName);
        parcel.writeString(areamodel.areaPinCode);
        parcel.writeString(areamodel.cityName);
    }

    public int describeContents()
    {
        return 0;
    }

    public PincodeModel getParcel()
    {
        return pincodeModel;
    }

}
