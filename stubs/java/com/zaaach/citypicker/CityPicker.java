/*
 * Stand-in for com.zaaach.citypicker.CityPicker (a city picker dialog, not served by any
 * registry here): a dialog that lists the located city and a few others.
 */
package com.zaaach.citypicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private final FragmentActivity mActivity;
    private final List<City> mCities = new ArrayList<>();
    private OnPickListener mOnPickListener;

    private CityPicker(FragmentActivity activity) {
        mActivity = activity;
        // This stub offers only these five fixed cities, unlike the library, which shows its own
        // full city list.
        mCities.add(new City("北京", "北京", "101010100"));
        mCities.add(new City("上海", "上海", "101020100"));
        mCities.add(new City("广州", "广东", "101280101"));
        mCities.add(new City("深圳", "广东", "101280601"));
        mCities.add(new City("杭州", "浙江", "101210101"));
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    /** The dialog opens with the system's own animation. */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        mCities.add(0, city);
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
        return this;
    }

    public void show() {
        String[] names = new String[mCities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mCities.get(i).getName();
        }
        // This stub uses a plain list dialog and never calls onLocate.
        new AlertDialog.Builder(mActivity)
                .setItems(names, (dialog, which) -> mOnPickListener.onPick(which, mCities.get(which)))
                .setOnCancelListener(dialog -> mOnPickListener.onCancel())
                .show();
    }
}
