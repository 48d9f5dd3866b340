/*
 * Moves a GetLatLongAddress across a Parcel by writing its fourteen fields directly and reading
 * them back into a fresh instance in the same sequence. CREATOR supplies the Parcel constructor to
 * Android. No field gets a null marker, so the three strings rely on writeString and readString to
 * carry a null.
 */
package com.solmetia.redquantairctc.SignIn.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel layout: seven ints, three strings, four ints, in the same order as the other wrappers
 * that inline a GetLatLongAddress (AssignmentDetailModel$$Parcelable, MissionModel$$Parcelable).
 */
public class GetLatLongAddress$$Parcelable
    implements Parcelable, ParcelWrapper<GetLatLongAddress>
{

    /**
     * Set once by a constructor. The wrapping constructor keeps the caller's instance, so
     * getParcel returns that same object.
     */
    private GetLatLongAddress getLatLongAddress;

    public static final Parcelable.Creator<GetLatLongAddress$$Parcelable> CREATOR = new Parcelable.Creator<GetLatLongAddress$$Parcelable>() {

        public GetLatLongAddress$$Parcelable createFromParcel(Parcel parcel)
        {
            return new GetLatLongAddress$$Parcelable(parcel);
        }

        public GetLatLongAddress$$Parcelable[] newArray(int size)
        {
            return new GetLatLongAddress$$Parcelable[size];
        }

    }
;

    public GetLatLongAddress$$Parcelable(GetLatLongAddress getlatlongaddress)
    {
        getLatLongAddress = getlatlongaddress;
    }

    /**
     * The reads must run in the write order. For example, swapping city_name and state_name here
     * would put each value in the other field. Moving a readInt past a readString would misalign
     * every read after it.
     */
    public GetLatLongAddress$$Parcelable(Parcel parcel)
    {
        getLatLongAddress = new GetLatLongAddress();
        getLatLongAddress.area_name = parcel.readInt();
        getLatLongAddress.formatted_address = parcel.readInt();
        getLatLongAddress.distance = parcel.readInt();
        getLatLongAddress.lng = parcel.readInt();
        getLatLongAddress.accuracy = parcel.readInt();
        getLatLongAddress.area_pin_code = parcel.readInt();
        getLatLongAddress.countryId = parcel.readInt();
        getLatLongAddress.city_name = parcel.readString();
        getLatLongAddress.state_name = parcel.readString();
        getLatLongAddress.countryName = parcel.readString();
        getLatLongAddress.state_id = parcel.readInt();
        getLatLongAddress.id = parcel.readInt();
        getLatLongAddress.lat = parcel.readInt();
        getLatLongAddress.city_id = parcel.readInt();
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Direct field access works because this class is in the same package as
        // GetLatLongAddress.
        parcel.writeInt(getLatLongAddress.area_name);
        parcel.writeInt(getLatLongAddress.formatted_address);
        parcel.writeInt(getLatLongAddress.distance);
        parcel.writeInt(getLatLongAddress.lng);
        parcel.writeInt(getLatLongAddress.accuracy);
        parcel.writeInt(getLatLongAddress.area_pin_code);
        parcel.writeInt(getLatLongAddress.countryId);
        parcel.writeString(getLatLongAddress.city_name);
        parcel.writeString(getLatLongAddress.state_name);
        parcel.writeString(getLatLongAddress.countryName);
        parcel.writeInt(getLatLongAddress.state_id);
        parcel.writeInt(getLatLongAddress.id);
        parcel.writeInt(getLatLongAddress.lat);
        parcel.writeInt(getLatLongAddress.city_id);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public GetLatLongAddress getParcel()
    {
        return getLatLongAddress;
    }

}
