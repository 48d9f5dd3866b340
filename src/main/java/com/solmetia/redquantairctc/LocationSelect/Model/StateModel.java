package com.solmetia.redquantairctc.LocationSelect.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A state of the AllCities response ("states"), listed as a group with its cities as children.
 * cities must not be null: the list and the autocomplete read its length.
 */
@Parcel
public class StateModel {

    @SerializedName("cities")
    CityModel[] cities;

    @SerializedName("name")
    String name;

    @SerializedName("id")
    int id;

    public CityModel[] getCities() {
        return cities;
    }

    public void setCities(CityModel[] cities) {
        this.cities = cities;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
