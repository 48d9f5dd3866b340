/*
 * Lets a ModelOwnership travel inside an Android Parcel, for example between screens.
 * writeToParcel flattens the wrapped model field by field: car_model, then the income_array length
 * (or -1 for a null array), then each element as a presence marker followed by its name and id,
 * then message, status and car_rc_url. The Parcel constructor reads the same sequence back into a
 * fresh model, and Android reaches that constructor through CREATOR. getParcel hands the rebuilt
 * or wrapped model back to the caller.
 */
package com.solmetia.redquantairctc.Profile.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class ModelOwnership$$Parcelable
    implements Parcelable, ParcelWrapper<ModelOwnership>
{

    private ModelOwnership modelOwnership;
    /**
     * Android looks up this static field by name to rebuild instances. Each call is passed on to
     * the Parcel constructor.
     */
    public final static Parcelable.Creator CREATOR = new Creator();

    /**
     * Reads values in exactly the order writeToParcel writes them. If one side changes without the
     * other, every later field is read from the wrong position.
     */
    public ModelOwnership$$Parcelable(Parcel parcel)
    {
        modelOwnership = new ModelOwnership();
        modelOwnership.car_model = parcel.readString();
        int size = parcel.readInt();
        ArrayObject[] array = null;
        // A length of -1 means the writer had a null array, so income_array stays null. A length
        // of 0 gives an empty array instead.
        if (size >= 0) {
            array = new ArrayObject[size];
            int i = 0;
            for (i = 0; i < size; i++) {
                // Each slot is preceded by a marker: -1 restores a null element and anything else
                // (the writer uses 1) is followed by name and id. Example: the stream 2, 1, "A",
                // 5, -1 rebuilds the array [A(id 5), null].
                array[i] = (parcel.readInt() == -1) ? null : readArrayObject(parcel);
            }
        }
        modelOwnership.income_array = array;
        modelOwnership.message = parcel.readString();
        modelOwnership.status = parcel.readInt();
        modelOwnership.car_rc_url = parcel.readString();
    }

    /**
     * Mirrors writeArrayObject: name first, then id.
     */
    private ArrayObject readArrayObject(Parcel parcel) {
        ArrayObject arrayObject = new ArrayObject();
        arrayObject.name = parcel.readString();
        arrayObject.id = parcel.readInt();
        return arrayObject;
    }

    /**
     * Keeps the given reference without copying it, so writeToParcel sees the model's fields as
     * they are at write time.
     */
    public ModelOwnership$$Parcelable(ModelOwnership model)
    {
        modelOwnership = model;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(modelOwnership.car_model);
        // A null array is written as length -1, which the Parcel constructor turns back into null.
        if (modelOwnership.income_array == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(modelOwnership.income_array.length);
            ArrayObject[] array = modelOwnership.income_array;
            int length = array.length;
            int i = 0;
            for (i = 0; i < length; i++) {
                ArrayObject arrayObject = array[i];
                if (arrayObject == null) {
                    parcel.writeInt(-1);
                } else {
                    // The marker 1 tells the reader that name and id follow for this slot.
                    parcel.writeInt(1);
                    writeArrayObject(arrayObject, parcel, flags);
                }
            }
        }
        parcel.writeString(modelOwnership.message);
        parcel.writeInt(modelOwnership.status);
        parcel.writeString(modelOwnership.car_rc_url);
    }

    /**
     * The flags argument is not used; the order name then id must match readArrayObject.
     */
    private void writeArrayObject(ArrayObject araobject, Parcel parcel, int flags) {
        parcel.writeString(araobject.name);
        parcel.writeInt(araobject.id);
    }

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public ModelOwnership getParcel()
    {
        return modelOwnership;
    }

    private final static class Creator
        implements Parcelable.Creator<ModelOwnership$$Parcelable>
    {

        public ModelOwnership$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ModelOwnership$$Parcelable(parcel);
        }

        public ModelOwnership$$Parcelable[] newArray(int size)
        {
            return new ModelOwnership$$Parcelable[size];
        }

    }

}
