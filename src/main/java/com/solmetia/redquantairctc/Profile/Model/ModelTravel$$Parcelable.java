/*
 * Lets a ModelTravel travel inside an Android Parcel. writeToParcel writes international_freq,
 * domestic_freq and message, then the freq_array block, then status. The block is a length, or -1
 * for a null array, and for each slot either -1 (null element) or 1 followed by name and id. The
 * Parcel constructor reads that same sequence into a new model, and Android reaches it through
 * CREATOR. getParcel returns the wrapped model.
 */
package com.solmetia.redquantairctc.Profile.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class ModelTravel$$Parcelable
    implements Parcelable, ParcelWrapper<ModelTravel>
{

    private ModelTravel modelTravel;
    /**
     * Android finds this field by name to rebuild instances from a Parcel.
     */
    public final static Parcelable.Creator CREATOR = new Creator();

    /**
     * The read order must match writeToParcel exactly, otherwise later values come from the wrong
     * positions.
     */
    public ModelTravel$$Parcelable(Parcel parcel)
    {
        modelTravel = new ModelTravel();
        modelTravel.international_freq = parcel.readInt();
        modelTravel.domestic_freq = parcel.readInt();
        modelTravel.message = parcel.readString();
        int size = parcel.readInt();
        ArrayObject[] array = null;
        // A length of -1 keeps freq_array null. A length of 0 gives an empty array.
        if (size >= 0) {
            array = new ArrayObject[size];
            int i = 0;
            for (i = 0; i < size; i++) {
                // Example: the stream 2, -1, 1, "B", 4 rebuilds [null, B(id 4)].
                array[i] = (parcel.readInt() == -1) ? null : readArrayObject(parcel);
            }
        }
        modelTravel.freq_array = array;
        modelTravel.status = parcel.readInt();
    }

    private ArrayObject readArrayObject(Parcel parcel) {
        ArrayObject arrayObject = new ArrayObject();
        arrayObject.name = parcel.readString();
        arrayObject.id = parcel.readInt();
        return arrayObject;
    }

    /**
     * Wraps the given model by reference for writing.
     */
    public ModelTravel$$Parcelable(ModelTravel model)
    {
        modelTravel = model;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(modelTravel.international_freq);
        parcel.writeInt(modelTravel.domestic_freq);
        parcel.writeString(modelTravel.message);
        // Writing -1 for a null array lets the reader restore null rather than an empty array.
        if (modelTravel.freq_array == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(modelTravel.freq_array.length);
            ArrayObject[] array = modelTravel.freq_array;
            int length = array.length;
            int i = 0;
            for (i = 0; i < length; i++) {
                ArrayObject arrayObject = array[i];
                if (arrayObject == null) {
                    parcel.writeInt(-1);
                } else {
                    // The marker 1 means name and id follow for this element.
                    parcel.writeInt(1);
                    writeArrayObject(arrayObject, parcel, flags);
                }
            }
        }
        parcel.writeInt(modelTravel.status);
    }

    /**
     * The flags argument is unused; name is written before id to match readArrayObject.
     */
    private void writeArrayObject(ArrayObject araobject, Parcel parcel, int flags) {
        parcel.writeString(araobject.name);
        parcel.writeInt(araobject.id);
    }

    /**
     * Returns 0, so no special contents are declared.
     */
    public int describeContents()
    {
        return 0;
    }

    public ModelTravel getParcel()
    {
        return modelTravel;
    }

    private final static class Creator
        implements Parcelable.Creator<ModelTravel$$Parcelable>
    {

        public ModelTravel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ModelTravel$$Parcelable(parcel);
        }

        public ModelTravel$$Parcelable[] newArray(int size)
        {
            return new ModelTravel$$Parcelable[size];
        }

    }

}
