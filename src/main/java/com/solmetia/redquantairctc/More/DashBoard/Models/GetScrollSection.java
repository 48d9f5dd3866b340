/*
 * Holds the five text values of one scroll section, a header title plus a title and subtitle for a
 * first and a second element, as plain fields with getters and setters.
 */
package com.solmetia.redquantairctc.More.DashBoard.Models;

import org.parceler.Parcel;

@Parcel
public
class GetScrollSection{

    /**
     * Every field starts null and is written with Parcel.writeString, which also carries null, so
     * an unset field comes back null after a round trip.
     */
    String fst_element_subtitle;
    String header_title;
    String snd_element_title;
    String fst_element_title;
    String snd_element_subtitle;

    public String getFst_element_subtitle() {
        return fst_element_subtitle;
    }

    public void setFst_element_subtitle(String fst_element_subtitle) {
        this.fst_element_subtitle = fst_element_subtitle;
    }

    public String getFst_element_title() {
        return fst_element_title;
    }

    public void setFst_element_title(String fst_element_title) {
        this.fst_element_title = fst_element_title;
    }

    public String getHeader_title() {
        return header_title;
    }

    public void setHeader_title(String header_title) {
        this.header_title = header_title;
    }

    public String getSnd_element_subtitle() {
        return snd_element_subtitle;
    }

    public void setSnd_element_subtitle(String snd_element_subtitle) {
        this.snd_element_subtitle = snd_element_subtitle;
    }

    public String getSnd_element_title() {
        return snd_element_title;
    }

    public void setSnd_element_title(String snd_element_title) {
        this.snd_element_title = snd_element_title;
    }
}
