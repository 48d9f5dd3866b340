/*
 * Writing starts from the model constructor and writeToParcel. Reading starts from
 * CREATOR.createFromParcel, which runs the parcel constructor to fill a new SigninModel field by
 * field, and getParcel then returns that model. The parcel holds only values and no keys, so one
 * step out of order shifts every later value into the wrong field. The train entries are written
 * inline through ArrayObjectTrainList$$PackageHelper, so a field added to ArrayObjectTrainList
 * needs matching lines in both helpers here.
 */
package com.solmetia.redquantairctc.SignIn.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmetia.redquantairctc.Missions.Model.ArrayObjectTrainList;
import com.solmetia.redquantairctc.Missions.Model.ArrayObjectTrainList$$PackageHelper;

import org.parceler.ParcelWrapper;

/**
 * Lets a SigninModel travel in an Android Parcel. writeToParcel and the parcel constructor handle
 * the same fields in the same order; train_list is written as -1 for null, else its length and,
 * per element, -1 for null or 1 followed by trainName, trainNo and trainDisplayName.
 */
public class SigninModel$$Parcelable
    implements Parcelable, ParcelWrapper<SigninModel>
{

    /**
     * The wrapped model; writeToParcel reads it and getParcel returns it. The model constructor
     * stores the object it is given, not a copy.
     */
    private SigninModel signinModel;

    /**
     * Android finds the factory for this wrapper through this static field named CREATOR; newArray
     * only sizes an array of nulls.
     */
    public static final Parcelable.Creator<SigninModel$$Parcelable> CREATOR = new Parcelable.Creator<SigninModel$$Parcelable>() {

        public SigninModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new SigninModel$$Parcelable(parcel);
        }

        public SigninModel$$Parcelable[] newArray(int size)
        {
            return new SigninModel$$Parcelable[size];
        }

    }
;

    public SigninModel$$Parcelable(SigninModel signinmodel)
    {
        signinModel = signinmodel;
    }

    /**
     * Reads values strictly in write order: status, message, uid, access_token, userType,
     * show_share, train_list, then the seven train and patron strings.
     */
    public SigninModel$$Parcelable(Parcel parcel)
    {
        signinModel = new SigninModel();
        signinModel.status = parcel.readInt();
        signinModel.message = parcel.readString();
        signinModel.uid = parcel.readInt();
        signinModel.access_token = parcel.readString();
        signinModel.userType = parcel.readString();
        // show_share travels as an int, 1 for true and 0 for false; any value other than 1 reads
        // as false.
        signinModel.show_share = parcel.readInt() == 1;
        int trainCount = parcel.readInt();
        ArrayObjectTrainList[] trainList;
        // A negative count means train_list was null, which keeps a null list apart from an empty
        // one (count 0).
        if(trainCount < 0)
        {
            trainList = null;
        } else
        {
            trainList = new ArrayObjectTrainList[trainCount];
            for (int index = 0; index < trainCount; index++)
            {
                // Each element has its own marker: -1 gives null, and any other value means three
                // train strings follow. For a list [A, null] the parcel holds 2, 1, A's three
                // strings, -1.
                trainList[index] = (parcel.readInt() == -1) ? null : readArrayObjectTrainList(parcel);
            }
        }
        signinModel.train_list = trainList;
        signinModel.train_number = parcel.readString();
        signinModel.train_name = parcel.readString();
        signinModel.coach_number = parcel.readString();
        signinModel.seat_number = parcel.readString();
        signinModel.mobile = parcel.readString();
        signinModel.name = parcel.readString();
        signinModel.zone = parcel.readString();
    }

    /**
     * Mirror of the parcel constructor. flags is passed on to the element writer, which does not
     * read it.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(signinModel.status);
        parcel.writeString(signinModel.message);
        parcel.writeInt(signinModel.uid);
        parcel.writeString(signinModel.access_token);
        parcel.writeString(signinModel.userType);
        parcel.writeInt(signinModel.show_share ? 1 : 0);
        if(signinModel.train_list == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(signinModel.train_list.length);
            for (ArrayObjectTrainList arrayobjecttrainlist : signinModel.train_list)
            {
                if(arrayobjecttrainlist == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeArrayObjectTrainList(arrayobjecttrainlist, parcel, flags);
                }
            }
        }
        parcel.writeString(signinModel.train_number);
        parcel.writeString(signinModel.train_name);
        parcel.writeString(signinModel.coach_number);
        parcel.writeString(signinModel.seat_number);
        parcel.writeString(signinModel.mobile);
        parcel.writeString(signinModel.name);
        parcel.writeString(signinModel.zone);
    }

    /**
     * trainName, trainNo, trainDisplayName, matching writeArrayObjectTrainList. The fields are
     * reached through ArrayObjectTrainList$$PackageHelper, as the class sits in another package.
     */
    private ArrayObjectTrainList readArrayObjectTrainList(Parcel parcel)
    {
        // Starts from the no-argument constructor, then sets the three fields in the order
        // writeArrayObjectTrainList wrote them.
        ArrayObjectTrainList arrayobjecttrainlist = new ArrayObjectTrainList();
        ArrayObjectTrainList$$PackageHelper.accessArrayObjectTrainList$FS$trainName(arrayobjecttrainlist, parcel.readString());
        ArrayObjectTrainList$$PackageHelper.accessArrayObjectTrainList$FS$trainNo(arrayobjecttrainlist, parcel.readString());
        ArrayObjectTrainList$$PackageHelper.accessArrayObjectTrainList$FS$trainDisplayName(arrayobjecttrainlist, parcel.readString());
        return arrayobjecttrainlist;
    }

    /**
     * Uses the getter side of the helper, in the same order that readArrayObjectTrainList uses the
     * setters.
     */
    private void writeArrayObjectTrainList(ArrayObjectTrainList arrayobjecttrainlist, Parcel parcel, int flags)
    {
        parcel.writeString(ArrayObjectTrainList$$PackageHelper.accessArrayObjectTrainList$FG$trainName(arrayobjecttrainlist));
        parcel.writeString(ArrayObjectTrainList$$PackageHelper.accessArrayObjectTrainList$FG$trainNo(arrayobjecttrainlist));
        parcel.writeString(ArrayObjectTrainList$$PackageHelper.accessArrayObjectTrainList$FG$trainDisplayName(arrayobjecttrainlist));
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public SigninModel getParcel()
    {
        return signinModel;
    }

}
