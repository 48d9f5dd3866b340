/*
 * Converts a MoreAssgnModel to and from an Android Parcel so it can travel inside a Bundle or
 * Intent. writeToParcel writes the notification count, then the assignments array, then message
 * and status. The Parcel constructor reads the same values back in exactly the same order, so the
 * two sides must change together. Each ShopInfoModel entry is read and written field by field
 * through ShopInfoModel$$PackageHelper accessors. CREATOR is how Android rebuilds the wrapper, and
 * getParcel hands back the model it holds.
 */
package com.solmetia.redquantairctc.MoreAssignments.Model;

import android.os.Parcelable;

import com.solmetia.redquantairctc.Home.Model.ShopInfoModel;
import com.solmetia.redquantairctc.Home.Model.ShopInfoModel$$PackageHelper;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class MoreAssgnModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.solmetia.redquantairctc.MoreAssignments.Model.MoreAssgnModel>
{

    /**
     * Android looks up this public static field by the name CREATOR when unmarshalling, so neither
     * the name nor the modifiers can change.
     */
    public static final Creator CREATOR = new Creator();

    /**
     * The wrapped model: it is built by the Parcel constructor or passed in by the other
     * constructor, and getParcel returns it.
     */
    private MoreAssgnModel moreAssgnModel;

    /**
     * Reads int notfn_count, int array count, the entries, String message and int status,
     * mirroring writeToParcel. A read out of order shifts every later value.
     */
    public MoreAssgnModel$$Parcelable(android.os.Parcel parcel)
    {
        com.solmetia.redquantairctc.MoreAssignments.Model.MoreAssgnModel model = new com.solmetia.redquantairctc.MoreAssignments.Model.MoreAssgnModel();
        moreAssgnModel = model;
        model.notfn_count = parcel.readInt();
        int count = parcel.readInt();
        ShopInfoModel shopInfoModels[];
        // A negative count is the -1 that writeToParcel writes for a null array, so null survives
        // the round trip. A count of 0 gives an empty array, not null.
        if(count < 0)
            shopInfoModels = null;
        else
        {
            shopInfoModels = new ShopInfoModel[count];
            for(int index = 0; index < count; index++)
            {
                // -1 marks a null entry
                int marker = parcel.readInt();
                // writeToParcel writes 1 before a present entry, and any marker other than -1
                // leads to reading the fourteen fields.
                if(marker == -1)
                    shopInfoModels[index] = null;
                else
                    shopInfoModels[index] = readcom_innovative_redquantairctc_Home_Model_ShopInfoModel(parcel);
            }

        }
        model.assignments = shopInfoModels;
        model.message = parcel.readString();
        model.status = parcel.readInt();
    }

    public MoreAssgnModel$$Parcelable(com.solmetia.redquantairctc.MoreAssignments.Model.MoreAssgnModel model)
    {
        moreAssgnModel = model;
    }

    /**
     * Builds a ShopInfoModel and sets fourteen fields through the helper, in the same sequence the
     * writer below uses; a field added or moved must be matched there.
     */
    private com.solmetia.redquantairctc.Home.Model.ShopInfoModel readcom_innovative_redquantairctc_Home_Model_ShopInfoModel(android.os.Parcel parcel)
    {
        com.solmetia.redquantairctc.Home.Model.ShopInfoModel shopInfo = new com.solmetia.redquantairctc.Home.Model.ShopInfoModel();
        ShopInfoModel$$PackageHelper.accessShopInfoModel$FS$date_to_show(shopInfo, parcel.readString());
        ShopInfoModel$$PackageHelper.accessShopInfoModel$FS$distance(shopInfo, parcel.readFloat());
        ShopInfoModel$$PackageHelper.accessShopInfoModel$FS$latitude(shopInfo, parcel.readString());
        ShopInfoModel$$PackageHelper.accessShopInfoModel$FS$type(shopInfo, parcel.readString());
        ShopInfoModel$$PackageHelper.accessShopInfoModel$FS$shop_fee(shopInfo, parcel.readString());
        // The boolean travels as an int, and only an exact 1 reads back as true.
        ShopInfoModel$$PackageHelper.accessShopInfoModel$FS$self_assign(shopInfo, parcel.readInt() == 1);
        ShopInfoModel$$PackageHelper.accessShopInfoModel$FS$shop_id(shopInfo, parcel.readInt());
        ShopInfoModel$$PackageHelper.accessShopInfoModel$FS$shop_start_date(shopInfo, parcel.readString());
        ShopInfoModel$$PackageHelper.accessShopInfoModel$FS$shop_end_date(shopInfo, parcel.readString());
        ShopInfoModel$$PackageHelper.accessShopInfoModel$FS$total_amount(shopInfo, parcel.readInt());
        ShopInfoModel$$PackageHelper.accessShopInfoModel$FS$location(shopInfo, parcel.readString());
        ShopInfoModel$$PackageHelper.accessShopInfoModel$FS$reimbursement(shopInfo, parcel.readString());
        ShopInfoModel$$PackageHelper.accessShopInfoModel$FS$customer_name(shopInfo, parcel.readString());
        ShopInfoModel$$PackageHelper.accessShopInfoModel$FS$longitude(shopInfo, parcel.readString());
        return shopInfo;
    }

    /**
     * Writes the fourteen ShopInfoModel fields in the order the reader above expects, starting
     * with date_to_show and ending with longitude.
     */
    private void writecom_innovative_redquantairctc_Home_Model_ShopInfoModel(com.solmetia.redquantairctc.Home.Model.ShopInfoModel shopInfo, android.os.Parcel parcel, int flags)
    {
        parcel.writeString(ShopInfoModel$$PackageHelper.accessShopInfoModel$FG$date_to_show(shopInfo));
        parcel.writeFloat(ShopInfoModel$$PackageHelper.accessShopInfoModel$FG$distance(shopInfo));
        parcel.writeString(ShopInfoModel$$PackageHelper.accessShopInfoModel$FG$latitude(shopInfo));
        parcel.writeString(ShopInfoModel$$PackageHelper.accessShopInfoModel$FG$type(shopInfo));
        parcel.writeString(ShopInfoModel$$PackageHelper.accessShopInfoModel$FG$shop_fee(shopInfo));
        // Stores self_assign as 1 or 0 to match the reader's readInt() == 1 check.
        if(ShopInfoModel$$PackageHelper.accessShopInfoModel$FG$self_assign(shopInfo))
            parcel.writeInt(1);
        else
            parcel.writeInt(0);
        parcel.writeInt(ShopInfoModel$$PackageHelper.accessShopInfoModel$FG$shop_id(shopInfo));
        parcel.writeString(ShopInfoModel$$PackageHelper.accessShopInfoModel$FG$shop_start_date(shopInfo));
        parcel.writeString(ShopInfoModel$$PackageHelper.accessShopInfoModel$FG$shop_end_date(shopInfo));
        parcel.writeInt(ShopInfoModel$$PackageHelper.accessShopInfoModel$FG$total_amount(shopInfo));
        parcel.writeString(ShopInfoModel$$PackageHelper.accessShopInfoModel$FG$location(shopInfo));
        parcel.writeString(ShopInfoModel$$PackageHelper.accessShopInfoModel$FG$reimbursement(shopInfo));
        parcel.writeString(ShopInfoModel$$PackageHelper.accessShopInfoModel$FG$customer_name(shopInfo));
        parcel.writeString(ShopInfoModel$$PackageHelper.accessShopInfoModel$FG$longitude(shopInfo));
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    public int describeContents()
    {
        return 0;
    }

    public com.solmetia.redquantairctc.MoreAssignments.Model.MoreAssgnModel getParcel()
    {
        return moreAssgnModel;
    }

    /**
     * For example, assignments of length 2 with the second entry null write notfn_count, 2, 1, the
     * fourteen fields of the first entry, -1, message and status.
     */
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        parcel.writeInt(moreAssgnModel.notfn_count);
        // Writes -1 instead of a length so the reader can tell a null array from an empty one.
        if(moreAssgnModel.assignments == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(moreAssgnModel.assignments.length);
            ShopInfoModel assignmentsArray[] = moreAssgnModel.assignments;
            int count = assignmentsArray.length;
            for(int index = 0; index < count; index++)
            {
                ShopInfoModel shopInfo = assignmentsArray[index];
                // Each entry is preceded by a marker, -1 for null or 1 for present, so null slots
                // keep their positions.
                if(shopInfo == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writecom_innovative_redquantairctc_Home_Model_ShopInfoModel(shopInfo, parcel, flags);
                }
            }

        }
        parcel.writeString(moreAssgnModel.message);
        parcel.writeInt(moreAssgnModel.status);
    }

    /**
     * createFromParcel delegates to the Parcel constructor. newArray only allocates an array of
     * null slots.
     */
    private static final class Creator
        implements android.os.Parcelable.Creator<com.solmetia.redquantairctc.MoreAssignments.Model.MoreAssgnModel$$Parcelable>
    {

        public com.solmetia.redquantairctc.MoreAssignments.Model.MoreAssgnModel$$Parcelable[] newArray(int size)
        {
            return new com.solmetia.redquantairctc.MoreAssignments.Model.MoreAssgnModel$$Parcelable[size];
        }

        public com.solmetia.redquantairctc.MoreAssignments.Model.MoreAssgnModel$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new com.solmetia.redquantairctc.MoreAssignments.Model.MoreAssgnModel$$Parcelable(parcel);
        }
    }
}
