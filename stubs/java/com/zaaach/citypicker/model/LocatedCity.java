/*
 * Stand-in for com.zaaach.citypicker.model.LocatedCity (see com.zaaach.citypicker.CityPicker):
 * the city the user is in, listed first.
 */
package com.zaaach.citypicker.model;

public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
