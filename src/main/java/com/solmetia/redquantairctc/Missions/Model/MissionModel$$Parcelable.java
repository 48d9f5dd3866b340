/*
 * Wraps a MissionModel so it can travel through an Android Parcel under the org.parceler
 * ParcelWrapper contract. writeToParcel flattens the model's scalar fields and four nested arrays
 * in one fixed order. The Parcel constructor builds a fresh MissionModel by reading that same
 * sequence back, and each private read or write helper handles one nested element type. CREATOR is
 * how Android reaches that constructor, and getParcel returns the wrapped model. The two paths
 * share nothing but the missionModel field, so any change to field order or kind must be made the
 * same way in both, or every later value lands in the wrong field.
 */
package com.solmetia.redquantairctc.Missions.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmetia.redquantairctc.SignIn.Model.GetLatLongAddress;
import com.solmetia.redquantairctc.SignIn.Model.GetLatLongAddress$$PackageHelper;

import org.parceler.ParcelWrapper;

/**
 * Implements Parcelable so Android can marshal it, and ParcelWrapper so Parceler callers can
 * unwrap the model through getParcel.
 */
public class MissionModel$$Parcelable
    implements Parcelable, ParcelWrapper<MissionModel>
{

    /**
     * Rebuilds the model by reading values strictly in the order writeToParcel wrote them. Nothing
     * here can detect a mismatch, so one reordered field silently shifts every value read after
     * it.
     */
    public MissionModel$$Parcelable(Parcel parcel)
    {
        missionModel = new MissionModel();
        missionModel.notfn_count = parcel.readInt();
        missionModel.coach_number = parcel.readString();
        // Booleans travel as ints, and only 1 reads back as true; 0 or any other value gives
        // false.
        missionModel.is_questionnaire_completed = parcel.readInt() == 1;
        // Arrays are stored as a length (negative for null), each element preceded by a -1 null marker
        int citiesCount = parcel.readInt();
        GetLatLongAddress[] cities;
        // A negative count, which writeToParcel writes as -1 for a null array, restores null. A
        // count of 0 gives an empty array, so null and empty stay distinct after the round trip.
        if(citiesCount < 0)
        {
            cities = null;
        } else
        {
            cities = new GetLatLongAddress[citiesCount];
            int index = 0;
            while(index < citiesCount) 
            {
                GetLatLongAddress getlatlongaddress;
                // The writer marks each slot with 1 for present or -1 for null. Only -1 is tested
                // here, so any other marker is taken as present and the element's fields are read
                // next.
                if(parcel.readInt() == -1)
                    getlatlongaddress = null;
                else
                    getlatlongaddress = readGetLatLongAddress(parcel);
                cities[index] = getlatlongaddress;
                index++;
            }
        }
        missionModel.cities = cities;
        missionModel.train_name = parcel.readString();
        missionModel.train_number = parcel.readInt();
        missionModel.mobile = parcel.readString();
        missionModel.version_code = parcel.readInt();
        missionModel.todayCount = parcel.readString();
        missionModel.message = parcel.readString();
        missionModel.application_id = parcel.readInt();
        // zone_array is read after application_id because that is where writeToParcel places it;
        // it uses the same count, marker and element layout as cities.
        int zoneCount = parcel.readInt();
        ArrayListZoneTrain[] zoneArray;
        if(zoneCount < 0)
            zoneArray = null;
        else
        {
            zoneArray = new ArrayListZoneTrain[zoneCount];
            int index = 0;
            while(index < zoneCount) 
            {
                ArrayListZoneTrain arraylistzonetrain;
                if(parcel.readInt() == -1)
                    arraylistzonetrain = null;
                else
                    arraylistzonetrain = readArrayListZoneTrain(parcel);
                zoneArray[index] = arraylistzonetrain;
                index++;
            }
        }
        missionModel.zone_array = zoneArray;
        missionModel.weekCount = parcel.readString();
        missionModel.monthCount = parcel.readString();
        missionModel.zone_selected = parcel.readString();
        missionModel.shop_id = parcel.readInt();
        missionModel.zone = parcel.readString();
        // Example: a two-slot train_list whose second slot is null is read as count 2, marker 1
        // with three strings, then marker -1.
        int trainCount = parcel.readInt();
        ArrayObjectTrainList[] trainList;
        if(trainCount < 0)
            trainList = null;
        else
        {
            trainList = new ArrayObjectTrainList[trainCount];
            int index = 0;
            while(index < trainCount) 
            {
                ArrayObjectTrainList arrayobjecttrainlist;
                if(parcel.readInt() == -1)
                    arrayobjecttrainlist = null;
                else
                    arrayobjecttrainlist = readArrayObjectTrainList(parcel);
                trainList[index] = arrayobjecttrainlist;
                index++;
            }
        }
        missionModel.train_list = trainList;
        missionModel.seat_number = parcel.readInt();
        missionModel.name = parcel.readString();
        // Each present results entry uses up its full field sequence from readMissionAssgnModel
        // before the next marker is read.
        int resultCount = parcel.readInt();
        MissionAssgnModel[] results;
        if(resultCount < 0)
            results = null;
        else
        {
            results = new MissionAssgnModel[resultCount];
            int index = 0;
            while(index < resultCount) 
            {
                MissionAssgnModel missionassgnmodel;
                if(parcel.readInt() == -1)
                    missionassgnmodel = null;
                else
                    missionassgnmodel = readMissionAssgnModel(parcel);
                results[index] = missionassgnmodel;
                index++;
            }
        }
        missionModel.results = results;
        // status was written last, so it is also read last.
        missionModel.status = parcel.readInt();
    }

    /**
     * Keeps a reference to the given model instead of copying it, so any changes made to that
     * model before writeToParcel runs are what get written.
     */
    public MissionModel$$Parcelable(MissionModel missionmodel)
    {
        missionModel = missionmodel;
    }

    /**
     * Sets the address fields through the package helper's accessor methods rather than directly.
     * The mix of readInt and readString calls must match writeGetLatLongAddress call for call.
     */
    private GetLatLongAddress readGetLatLongAddress(Parcel parcel)
    {
        GetLatLongAddress getlatlongaddress = new GetLatLongAddress();
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$area_name(getlatlongaddress, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$formatted_address(getlatlongaddress, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$distance(getlatlongaddress, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$lng(getlatlongaddress, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$accuracy(getlatlongaddress, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$area_pin_code(getlatlongaddress, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$countryId(getlatlongaddress, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$city_name(getlatlongaddress, parcel.readString());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$state_name(getlatlongaddress, parcel.readString());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$countryName(getlatlongaddress, parcel.readString());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$state_id(getlatlongaddress, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$id(getlatlongaddress, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$lat(getlatlongaddress, parcel.readInt());
        GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FS$city_id(getlatlongaddress, parcel.readInt());
        return getlatlongaddress;
    }

    /**
     * Reads name then id, the order writeArrayListZoneTrain writes them.
     */
    private ArrayListZoneTrain readArrayListZoneTrain(Parcel parcel)
    {
        ArrayListZoneTrain arraylistzonetrain = new ArrayListZoneTrain();
        arraylistzonetrain.name = parcel.readString();
        arraylistzonetrain.id = parcel.readString();
        return arraylistzonetrain;
    }

    /**
     * Reads trainName, trainNo, trainDisplayName, matching writeArrayObjectTrainList.
     */
    private ArrayObjectTrainList readArrayObjectTrainList(Parcel parcel)
    {
        ArrayObjectTrainList arrayobjecttrainlist = new ArrayObjectTrainList();
        arrayobjecttrainlist.trainName = parcel.readString();
        arrayobjecttrainlist.trainNo = parcel.readString();
        arrayobjecttrainlist.trainDisplayName = parcel.readString();
        return arrayobjecttrainlist;
    }

    /**
     * Follows writeMissionAssgnModel's order exactly; each of the six flags comes back true only
     * when its int is 1.
     */
    private MissionAssgnModel readMissionAssgnModel(Parcel parcel)
    {
        MissionAssgnModel missionassgnmodel = new MissionAssgnModel();
        missionassgnmodel.end_date = parcel.readString();
        missionassgnmodel.instructions = parcel.readString();
        missionassgnmodel.is_training_done = parcel.readInt() == 1;
        missionassgnmodel.header_title = parcel.readString();
        missionassgnmodel.city = parcel.readString();
        missionassgnmodel.is_training_required = parcel.readInt() == 1;
        missionassgnmodel.is_questionnaire_done = parcel.readInt() == 1;
        missionassgnmodel.type = parcel.readString();
        missionassgnmodel.application_id = parcel.readInt();
        missionassgnmodel.instruction_file_path = parcel.readString();
        missionassgnmodel.shop_id = parcel.readInt();
        missionassgnmodel.is_instruction_read = parcel.readInt() == 1;
        missionassgnmodel.location = parcel.readString();
        missionassgnmodel.is_checkout_done = parcel.readInt() == 1;
        missionassgnmodel.customer_name = parcel.readString();
        missionassgnmodel.visit_date = parcel.readString();
        missionassgnmodel.start_date = parcel.readString();
        missionassgnmodel.is_checkin_done = parcel.readInt() == 1;
        return missionassgnmodel;
    }

    /**
     * Reads each address field through the helper's getter accessors, one write per read in
     * readGetLatLongAddress. This gives fourteen values per present address.
     */
    private void writeGetLatLongAddress(GetLatLongAddress getlatlongaddress, Parcel parcel, int flags)
    {
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$area_name(getlatlongaddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$formatted_address(getlatlongaddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$distance(getlatlongaddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$lng(getlatlongaddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$accuracy(getlatlongaddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$area_pin_code(getlatlongaddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$countryId(getlatlongaddress));
        parcel.writeString(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$city_name(getlatlongaddress));
        parcel.writeString(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$state_name(getlatlongaddress));
        parcel.writeString(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$countryName(getlatlongaddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$state_id(getlatlongaddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$id(getlatlongaddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$lat(getlatlongaddress));
        parcel.writeInt(GetLatLongAddress$$PackageHelper.accessGetLatLongAddress$FG$city_id(getlatlongaddress));
    }

    private void writeArrayListZoneTrain(ArrayListZoneTrain arraylistzonetrain, Parcel parcel, int flags)
    {
        parcel.writeString(arraylistzonetrain.name);
        parcel.writeString(arraylistzonetrain.id);
    }

    private void writeArrayObjectTrainList(ArrayObjectTrainList arrayobjecttrainlist, Parcel parcel, int flags)
    {
        parcel.writeString(arrayobjecttrainlist.trainName);
        parcel.writeString(arrayobjecttrainlist.trainNo);
        parcel.writeString(arrayobjecttrainlist.trainDisplayName);
    }

    /**
     * Writes flags as 1 or 0 so the reader's == 1 test restores them.
     */
    private void writeMissionAssgnModel(MissionAssgnModel missionassgnmodel, Parcel parcel, int flags)
    {
        parcel.writeString(missionassgnmodel.end_date);
        parcel.writeString(missionassgnmodel.instructions);
        parcel.writeInt(missionassgnmodel.is_training_done ? 1 : 0);
        parcel.writeString(missionassgnmodel.header_title);
        parcel.writeString(missionassgnmodel.city);
        parcel.writeInt(missionassgnmodel.is_training_required ? 1 : 0);
        parcel.writeInt(missionassgnmodel.is_questionnaire_done ? 1 : 0);
        parcel.writeString(missionassgnmodel.type);
        parcel.writeInt(missionassgnmodel.application_id);
        parcel.writeString(missionassgnmodel.instruction_file_path);
        parcel.writeInt(missionassgnmodel.shop_id);
        parcel.writeInt(missionassgnmodel.is_instruction_read ? 1 : 0);
        parcel.writeString(missionassgnmodel.location);
        parcel.writeInt(missionassgnmodel.is_checkout_done ? 1 : 0);
        parcel.writeString(missionassgnmodel.customer_name);
        parcel.writeString(missionassgnmodel.visit_date);
        parcel.writeString(missionassgnmodel.start_date);
        parcel.writeInt(missionassgnmodel.is_checkin_done ? 1 : 0);
    }

    /**
     * Returns 0 because only ints and strings are written and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the same instance this wrapper holds, whether it was passed in or rebuilt from a
     * parcel.
     */
    public MissionModel getParcel()
    {
        return missionModel;
    }

    /**
     * Each nested array is written as its length, then for every slot a marker followed by the
     * element's fields when the slot is present.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(missionModel.notfn_count);
        parcel.writeString(missionModel.coach_number);
        parcel.writeInt(missionModel.is_questionnaire_completed ? 1 : 0);
        // A null array becomes a single -1 with no elements after it, which sends the reader down
        // its negative-count branch.
        if(missionModel.cities == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // Example: cities of length 2 with a null second slot is written as 2, then 1 with the
            // first address's fourteen fields, then -1.
            parcel.writeInt(missionModel.cities.length);
            GetLatLongAddress[] cities = missionModel.cities;
            int count = cities.length;
            int index = 0;
            while(index < count) 
            {
                GetLatLongAddress getlatlongaddress = cities[index];
                if(getlatlongaddress == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    // Marker 1 tells the reader that a full element follows; the -1 above tells it
                    // to move straight to the next slot.
                    parcel.writeInt(1);
                    writeGetLatLongAddress(getlatlongaddress, parcel, flags);
                }
                index++;
            }
        }
        parcel.writeString(missionModel.train_name);
        parcel.writeInt(missionModel.train_number);
        parcel.writeString(missionModel.mobile);
        parcel.writeInt(missionModel.version_code);
        parcel.writeString(missionModel.todayCount);
        parcel.writeString(missionModel.message);
        parcel.writeInt(missionModel.application_id);
        // Same null and marker scheme as cities, placed after application_id to match the read
        // order.
        if(missionModel.zone_array == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(missionModel.zone_array.length);
            ArrayListZoneTrain[] zoneArray = missionModel.zone_array;
            int count = zoneArray.length;
            int index = 0;
            while(index < count) 
            {
                ArrayListZoneTrain arraylistzonetrain = zoneArray[index];
                if(arraylistzonetrain == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeArrayListZoneTrain(arraylistzonetrain, parcel, flags);
                }
                index++;
            }
        }
        parcel.writeString(missionModel.weekCount);
        parcel.writeString(missionModel.monthCount);
        parcel.writeString(missionModel.zone_selected);
        parcel.writeInt(missionModel.shop_id);
        parcel.writeString(missionModel.zone);
        // train_list comes after zone and before seat_number in both the write and the read
        // sequence.
        if(missionModel.train_list == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(missionModel.train_list.length);
            ArrayObjectTrainList[] trainList = missionModel.train_list;
            int count = trainList.length;
            int index = 0;
            while(index < count) 
            {
                ArrayObjectTrainList arrayobjecttrainlist = trainList[index];
                if(arrayobjecttrainlist == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeArrayObjectTrainList(arrayobjecttrainlist, parcel, flags);
                }
                index++;
            }
        }
        parcel.writeInt(missionModel.seat_number);
        parcel.writeString(missionModel.name);
        // results is the last array written; each present entry adds eighteen values.
        if(missionModel.results == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(missionModel.results.length);
            MissionAssgnModel[] results = missionModel.results;
            int count = results.length;
            int index = 0;
            while(index < count) 
            {
                MissionAssgnModel missionassgnmodel = results[index];
                if(missionassgnmodel == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeMissionAssgnModel(missionassgnmodel, parcel, flags);
                }
                index++;
            }
        }
        // status goes last, matching the final read in the Parcel constructor.
        parcel.writeInt(missionModel.status);
    }

    /**
     * Android finds this static field by name when it recreates the wrapper; createFromParcel
     * hands the parcel to the reading constructor.
     */
    public static final Parcelable.Creator<MissionModel$$Parcelable> CREATOR = new Parcelable.Creator<MissionModel$$Parcelable>() {

        public MissionModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new MissionModel$$Parcelable(parcel);
        }

        // Returns an array of the requested size with every slot null, as the Parcelable.Creator
        // contract expects.
        public MissionModel$$Parcelable[] newArray(int size)
        {
            return new MissionModel$$Parcelable[size];
        }

    }
;
    /**
     * The single wrapped model, set by whichever constructor ran and then used by getParcel and
     * writeToParcel.
     */
    private MissionModel missionModel;

}
