/*
 * Serializes a whole StatisticsMain, including its array of GetScrollSection, into an Android
 * Parcel and rebuilds it on the other side. writeToParcel writes the numeric fields first, then
 * the array as a length followed by a marker and five strings per element, then the remaining
 * strings and my_points. The Parcel constructor reads the same sequence back and uses
 * readGetScrollSection for each element that writeGetScrollSection wrote. Both paths must agree on
 * order and types, or every later value is read from the wrong position.
 */
package com.solmetia.redquantairctc.More.DashBoard.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class StatisticsMain$$Parcelable  implements Parcelable, ParcelWrapper<StatisticsMain> {

    public static final StatisticsMainCreator CREATOR = new StatisticsMainCreator();

    private StatisticsMain statisticsMain;

    public StatisticsMain$$Parcelable(Parcel in)
    {
        statisticsMain=new StatisticsMain();
        statisticsMain.setAudits_done(in.readInt());
        statisticsMain.setAvg_rating(in.readFloat());
        statisticsMain.setPayments_pending(in.readInt());
        statisticsMain.setLast_payment(in.readInt());
        statisticsMain.setPayments_made(in.readInt());
        // a negative length marks a null array, -1 before an element marks a null element
        final int N = in.readInt();
        if (N < 0) {
            statisticsMain.setScroll_section( null);
        } else {
            // For example, an array of two sections whose second entry is null is read as 2, then
            // 1 and five strings for the first element, then -1 for the second, giving a length-2
            // array with null at index 1.
            GetScrollSection[] temp = new GetScrollSection[N];
            for (int i=0; i<N; i++) {
                temp[i] = in.readInt() == -1 ? null : readGetScrollSection(in);
            }
            statisticsMain.setScroll_section(temp);
        }

        // These fields follow the array, so they can be reached only after every element's strings
        // have been read.
        statisticsMain.setUser_level(in.readString());
        statisticsMain.setLast_assignment_name(in.readString());
        statisticsMain.setMy_points(in.readInt());
        statisticsMain.setLast_assignment_date(in.readString());
        statisticsMain.setMessage(in.readString());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(statisticsMain.getAudits_done());
        out.writeFloat(statisticsMain.getAvg_rating());
        out.writeInt(statisticsMain.getPayments_pending());
        out.writeInt(statisticsMain.getLast_payment());
        out.writeInt(statisticsMain.getPayments_made());
        // A null array is written as length -1, which the reader's N < 0 check turns back into
        // null. Each element is preceded by a 1 or -1 marker.
        if (statisticsMain.getScroll_section() == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(statisticsMain.getScroll_section().length);
            for (GetScrollSection v: statisticsMain.getScroll_section()) {
                if (v == null) {
                    out.writeInt(-1);
                } else {
                    out.writeInt(1);
                    writeGetScrollSection(v, out, flags);
                }
            }
        }
        out.writeString(statisticsMain.getUser_level());
        out.writeString(statisticsMain.getLast_assignment_name());
        out.writeInt(statisticsMain.getMy_points());
        out.writeString(statisticsMain.getLast_assignment_date());
        out.writeString(statisticsMain.getMessage());
    }

    /**
     * Reads the five strings that writeGetScrollSection wrote for one element and returns a new
     * GetScrollSection. It does not read the marker int, which the caller consumes first.
     */
    private  GetScrollSection readGetScrollSection(Parcel in) {

        GetScrollSection getScrollSection=new GetScrollSection();
        getScrollSection.setFst_element_subtitle(in.readString());
        getScrollSection.setHeader_title(in.readString());
        getScrollSection.setSnd_element_title(in.readString());
        getScrollSection.setFst_element_title(in.readString());
        getScrollSection.setSnd_element_subtitle(in.readString());
        return getScrollSection;
    }

    /**
     * writes {@link com.solmetia.redquantairctc.More.DashBoard.Models.GetScrollSection} object to
     * {@link Parcel}
     * @param object The {@link com.solmetia.redquantairctc.More.DashBoard.Models.GetScrollSection} which
     *               should be written
     * @param out The {@link Parcel} to write the object to
     */
    private  void writeGetScrollSection(GetScrollSection object, Parcel out, int flags) {

        // Uses the same field order as readGetScrollSection and as GetScrollSection$$Parcelable,
        // so one section is laid out identically in both wrappers.
        out.writeString(object.getFst_element_subtitle());
        out.writeString(object.getHeader_title());
        out.writeString(object.getSnd_element_title());
        out.writeString(object.getFst_element_title());
        out.writeString(object.getSnd_element_subtitle());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public StatisticsMain getParcel() {
        return statisticsMain;
    }

    /**
     * Sending side: this wraps a model so writeToParcel can read it. The model must not be null,
     * because writeToParcel calls its getters directly.
     */
    public StatisticsMain$$Parcelable(StatisticsMain statisticsMain) {
        this.statisticsMain = statisticsMain;
    }

    private static final class StatisticsMainCreator implements Parcelable.Creator<StatisticsMain$$Parcelable>
    {
        @Override
        public StatisticsMain$$Parcelable createFromParcel(Parcel source)
        {
            return new StatisticsMain$$Parcelable(source);
        }

        @Override
        public StatisticsMain$$Parcelable[] newArray(int size)
        {
            return new StatisticsMain$$Parcelable[size];
        }
    }
}
