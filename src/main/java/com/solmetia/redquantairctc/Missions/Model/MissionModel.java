/*
 * Holds a mission response as Gson maps it: each SerializedName gives the JSON key, which can
 * differ from the Java name, as with notfn_count. The @Parcel annotation lets org.parceler wrap it
 * in MissionModel$$Parcelable, which reads and writes these package-private fields directly, while
 * other code uses the getters and setters. The arrays results, cities, zone_array and train_list
 * may be null or hold null entries, and both cases survive parceling.
 */
package com.solmetia.redquantairctc.Missions.Model;

import com.google.gson.annotations.SerializedName;
import com.solmetia.redquantairctc.SignIn.Model.GetLatLongAddress;

import org.parceler.Parcel;

/**
 * The wrapper in this package builds instances with the no-argument constructor and assigns these
 * package-private fields directly, so they must stay non-final and visible within the package.
 */
@Parcel
public class MissionModel {

    /**
     * Gson leaves this null when the JSON has no results key; the wrapper then writes -1 for it.
     */
    @SerializedName("results")
    MissionAssgnModel[] results;

    @SerializedName("status")
    int status;

    @SerializedName("message")
    String message;

    /**
     * Maps the JSON key new_notification_count. Renaming the Java field leaves Gson working but
     * breaks the wrapper's direct field accesses unless they change with it.
     */
    @SerializedName("new_notification_count")
    int notfn_count;

    @SerializedName("cities")
    GetLatLongAddress[] cities;

    @SerializedName("shop_id")
    int shop_id;

    @SerializedName("application_id")
    int application_id;

    @SerializedName("seat_number")
    int seat_number;

    @SerializedName("coach_number")
    String coach_number;

    @SerializedName("zone")
    String zone;

    @SerializedName("train_number")
    int train_number;

    @SerializedName("train_name")
   String train_name;

    @SerializedName("name")
    String name;

    @SerializedName("mobile")
    String mobile;

    @SerializedName("version_code")
    int version_code;


    @SerializedName("is_questionnaire_completed")
    boolean is_questionnaire_completed;

    /**
     * The three counts are held as text, so Gson and the parcel wrapper both treat them as strings
     * and never as numbers.
     */
    @SerializedName("monthCount")
    String monthCount;

    @SerializedName("weekCount")
    String weekCount;

    @SerializedName("todayCount")
    String todayCount;

    @SerializedName("zone_selected")
    String zone_selected;

    @SerializedName("zone_array")
    ArrayListZoneTrain[] zone_array;

    @SerializedName("train_list")
    ArrayObjectTrainList[] train_list;

    public ArrayObjectTrainList[] getTrain_list() {
        return train_list;
    }

    public void setTrain_list(ArrayObjectTrainList[] train_list) {
        this.train_list = train_list;
    }

    public ArrayListZoneTrain[] getZone_array() {
        return zone_array;
    }

    public void setZone_array(ArrayListZoneTrain[] zone_array) {
        this.zone_array = zone_array;
    }

    public String getZone_selected() {
        return zone_selected;
    }

    public void setZone_selected(String zone_selected) {
        this.zone_selected = zone_selected;
    }

    /**
     * Named after the field instead of getIs_…; returns the flag the wrapper writes as 1 or 0.
     */
    public boolean is_questionnaire_completed() {
        return is_questionnaire_completed;
    }

    public void setIs_questionnaire_completed(boolean is_questionnaire_completed) {
        this.is_questionnaire_completed = is_questionnaire_completed;
    }

    public String getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(String monthCount) {
        this.monthCount = monthCount;
    }

    public String getWeekCount() {
        return weekCount;
    }

    public void setWeekCount(String weekCount) {
        this.weekCount = weekCount;
    }

    public String getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(String todayCount) {
        this.todayCount = todayCount;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTrain_name() {
        return train_name;
    }

    public void setTrain_name(String train_name) {
        this.train_name = train_name;
    }

    public int getTrain_number() {
        return train_number;
    }

    public void setTrain_number(int train_number) {
        this.train_number = train_number;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getCoach_number() {
        return coach_number;
    }

    public void setCoach_number(String coach_number) {
        this.coach_number = coach_number;
    }

    public int getSeat_number() {
        return seat_number;
    }

    public void setSeat_number(int seat_number) {
        this.seat_number = seat_number;
    }

    public int getApplication_id() {
        return application_id;
    }

    public void setApplication_id(int application_id) {
        this.application_id = application_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public GetLatLongAddress[] getCities() {
        return cities;
    }

    public void setCities(GetLatLongAddress[] cities) {
        this.cities = cities;
    }

    public int getNotfn_count() {
        return notfn_count;
    }

    public void setNotfn_count(int notfn_count) {
        this.notfn_count = notfn_count;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored array itself rather than a copy, so element changes made through it show
     * up in the model and in any later parcel write.
     */
    public MissionAssgnModel[] getResults() {
        return results;
    }

    public void setResults(MissionAssgnModel[] results) {
        this.results = results;
    }




}
