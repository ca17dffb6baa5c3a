/*
 * Stand-in for com.zaaach.citypicker.model.City (see com.zaaach.citypicker.CityPicker).
 */
package com.zaaach.citypicker.model;

public class City {
    private final String name;

    /** Only the name is shown and read. */
    public City(String name, String province, String code) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
