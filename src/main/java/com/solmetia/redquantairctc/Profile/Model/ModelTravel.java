/*
 * Holds travel-frequency data that Gson fills from JSON by the @SerializedName keys. The @Parcel
 * annotation pairs the class with ModelTravel$$Parcelable, which accesses the package-private
 * fields directly. Ints missing from the JSON stay 0, and the message and array stay null.
 */
package com.solmetia.redquantairctc.Profile.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ModelTravel {

        @SerializedName("status")
        int status;
        @SerializedName("message")
        String message;

        /**
         * Filled from the JSON key selectedFreqInternationalType.
         */
        @SerializedName("selectedFreqInternationalType")
        int international_freq;

        /**
         * Filled from the JSON key selectedFreqDomesticType.
         */
        @SerializedName("selectedFreqDomesticType")
        int domestic_freq;

        @SerializedName("freq_array")
        ArrayObject[] freq_array;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getInternational_freq() {
        return international_freq;
    }

    public void setInternational_freq(int international_freq) {
        this.international_freq = international_freq;
    }

    public int getDomestic_freq() {
        return domestic_freq;
    }

    public void setDomestic_freq(int domestic_freq) {
        this.domestic_freq = domestic_freq;
    }

    public ArrayObject[] getFreq_array() {
        return freq_array;
    }

    /**
     * Stores the caller's array reference without copying it.
     */
    public void setFreq_array(ArrayObject[] freq_array) {
        this.freq_array = freq_array;
    }
}
