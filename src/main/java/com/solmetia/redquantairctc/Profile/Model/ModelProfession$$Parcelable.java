/*
 * Lets a ModelProfession travel inside an Android Parcel. writeToParcel writes the fields in this
 * order: income, then the income_array block, employmentstatus, linkedinUrl, message, linkedinId,
 * then the employment_status_array block, then status. Both arrays use the same block format: a
 * length, or -1 for null, and then for each slot either -1 (null element) or 1 followed by name
 * and id. The Parcel constructor reads that exact sequence into a new model. Android calls this
 * constructor through CREATOR, and getParcel returns the wrapped model.
 */
package com.solmetia.redquantairctc.Profile.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class ModelProfession$$Parcelable
    implements Parcelable, ParcelWrapper<ModelProfession>
{

    private ModelProfession modelProfession;
    /**
     * Android finds this field by name when it recreates wrappers from a Parcel.
     */
    public final static Parcelable.Creator CREATOR = new Creator();

    /**
     * The read order must match writeToParcel field for field. The two arrays are read by
     * identical loops, one for each block.
     */
    public ModelProfession$$Parcelable(Parcel parcel)
    {
        modelProfession = new ModelProfession();
        modelProfession.income = parcel.readInt();
        int size = parcel.readInt();
        ArrayObject[] array = null;
        // A length of -1 leaves income_array null, while 0 yields an empty array.
        if (size >= 0) {
            array = new ArrayObject[size];
            int i = 0;
            for (i = 0; i < size; i++) {
                // Marker -1 restores a null slot. Any other marker means a name and id follow.
                array[i] = (parcel.readInt() == -1) ? null : readArrayObject(parcel);
            }
        }
        modelProfession.income_array = array;
        modelProfession.employmentstatus = parcel.readInt();
        modelProfession.linkedinUrl = parcel.readString();
        modelProfession.message = parcel.readString();
        modelProfession.linkedinId = parcel.readString();
        // This second length belongs to employment_status_array. It comes after linkedinId because
        // that is where the writer puts it.
        int size1 = parcel.readInt();
        ArrayObject[] array1 = null;
        // A -1 here keeps employment_status_array null.
        if (size1 >= 0) {
            array1 = new ArrayObject[size1];
            int i1 = 0;
            for (i1 = 0; i1 < size1; i1++) {
                // Example: the stream 1, 1, "X", 3 rebuilds a one-element array holding X with id
                // 3.
                array1[i1] = (parcel.readInt() == -1) ? null : readArrayObject(parcel);
            }
        }
        modelProfession.employment_status_array = array1;
        modelProfession.status = parcel.readInt();
    }

    /**
     * Reads name, then id, in the same order writeArrayObject writes them.
     */
    private ArrayObject readArrayObject(Parcel parcel) {
        ArrayObject arrayObject = new ArrayObject();
        arrayObject.name = parcel.readString();
        arrayObject.id = parcel.readInt();
        return arrayObject;
    }

    /**
     * Wraps the given model by reference and does not copy it.
     */
    public ModelProfession$$Parcelable(ModelProfession model)
    {
        modelProfession = model;
    }

    /**
     * Each array is written as its length (or -1 when null), followed by a 1 or -1 marker per
     * element. Example: [A, null] becomes 2, 1, A.name, A.id, -1.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(modelProfession.income);
        if (modelProfession.income_array == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(modelProfession.income_array.length);
            ArrayObject[] array = modelProfession.income_array;
            int length = array.length;
            int i = 0;
            for (i = 0; i < length; i++) {
                ArrayObject arrayObject = array[i];
                if (arrayObject == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeArrayObject(arrayObject, parcel, flags);
                }
            }
        }
        parcel.writeInt(modelProfession.employmentstatus);
        parcel.writeString(modelProfession.linkedinUrl);
        parcel.writeString(modelProfession.message);
        parcel.writeString(modelProfession.linkedinId);
        // The null check and -1 length let the reader tell a null array apart from an empty one.
        if (modelProfession.employment_status_array == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(modelProfession.employment_status_array.length);
            ArrayObject[] array1 = modelProfession.employment_status_array;
            int length1 = array1.length;
            int i1 = 0;
            for (i1 = 0; i1 < length1; i1++) {
                ArrayObject arrayObject1 = array1[i1];
                if (arrayObject1 == null) {
                    parcel.writeInt(-1);
                } else {
                    // The marker 1 signals that name and id follow.
                    parcel.writeInt(1);
                    writeArrayObject(arrayObject1, parcel, flags);
                }
            }
        }
        parcel.writeInt(modelProfession.status);
    }

    /**
     * The flags argument is not used here.
     */
    private void writeArrayObject(ArrayObject araobject, Parcel parcel, int flags) {
        parcel.writeString(araobject.name);
        parcel.writeInt(araobject.id);
    }

    /**
     * Returns 0, so no special contents such as file descriptors are declared.
     */
    public int describeContents()
    {
        return 0;
    }

    public ModelProfession getParcel()
    {
        return modelProfession;
    }

    private final static class Creator
        implements Parcelable.Creator<ModelProfession$$Parcelable>
    {

        public ModelProfession$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ModelProfession$$Parcelable(parcel);
        }

        public ModelProfession$$Parcelable[] newArray(int size)
        {
            return new ModelProfession$$Parcelable[size];
        }

    }

}
