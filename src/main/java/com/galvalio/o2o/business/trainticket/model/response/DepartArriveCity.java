/*
 * Pairs a departure and an arrival station and keeps a history of such pairs in preferences. The
 * history is stored under one key as a Gson JSON array, newest first. save reads it, moves or
 * inserts the pair at the front and writes it back. Equality uses both stations through
 * CityItem.equals, which is how a repeated route is found and moved rather than duplicated.
 */
package com.galvalio.o2o.business.trainticket.model.response;

import android.text.TextUtils;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.hotel.utils.PreferenceUtils;
import com.galvalio.o2o.business.trainticket.utils.PaddingUtils;
import com.google.gson.reflect.TypeToken;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.GsonProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 存储两个车站的数据的封装类
 */
public class DepartArriveCity implements Serializable {

    private CityItem mDepartCity;
    private CityItem mArriveCity;

    public DepartArriveCity() {}

    public DepartArriveCity(CityItem departCity , CityItem arriveCity) {
        mDepartCity = departCity;
        mArriveCity = arriveCity;
    }

    public CityItem getDepartCity() {
        return mDepartCity;
    }

    public void setDepartCity(CityItem departCity) {
        mDepartCity = departCity;
    }

    public CityItem getArriveCity() {
        return mArriveCity;
    }

    public void setArriveCity(CityItem arriveCity) {
        mArriveCity = arriveCity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DepartArriveCity)) return false;

        DepartArriveCity type = (DepartArriveCity) o;

        if (getDepartCity() != null ? !getDepartCity().equals(type.getDepartCity()) : type.getDepartCity() != null)
            return false;
        return getArriveCity() != null ? getArriveCity().equals(type.getArriveCity()) : type.getArriveCity() == null;
    }

    @Override
    public int hashCode() {
        int result = getDepartCity() != null ? getDepartCity().hashCode() : 0;
        result = 31 * result + (getArriveCity() != null ? getArriveCity().hashCode() : 0);
        return result;
    }

    /**
     * Preference key holding the JSON history list.
     */
    public final static String DEPART_ARRIVE_CITY = "DEPART_ARRIVE_CITY";
    /**
     * If nothing is stored yet, writes a one-element list. Otherwise it parses the list, removes
     * an equal pair if present, puts the new pair at index 0 and trims the end down to 20 entries.
     * With 20 stored and a new route, the list grows to 21 and the last entry is dropped.
     */
    public static void save(CityItem depart , CityItem arrive) {
        List<DepartArriveCity> departArriveCityList;
        String json = PreferenceUtils.getString(DEPART_ARRIVE_CITY, null);

        if (TextUtils.isEmpty(json)) {
            departArriveCityList = new ArrayList<DepartArriveCity>();
            departArriveCityList.add(0, new DepartArriveCity(depart, arrive));
        } else {
            departArriveCityList = GsonProvider.getGson().fromJson(json, new TypeToken<ArrayList<DepartArriveCity>>(){}.getType());

            DepartArriveCity departArriveCity = new DepartArriveCity(depart, arrive);
            // remove(Object) drops only the first equal element. Because every save removes a
            // match before adding, at most one equal pair exists.
            if (departArriveCityList.contains(departArriveCity)) {
                departArriveCityList.remove(departArriveCity);
            }
            departArriveCityList.add(0, departArriveCity);

            // keep at most 20 entries, dropping the oldest
            while (departArriveCityList.size() > 20) {
                departArriveCityList.remove(departArriveCityList.size() - 1);
            }
        }
        PreferenceUtils.putString(DEPART_ARRIVE_CITY, GsonProvider.getGson().toJson(departArriveCityList));
    }


    /**
     * Returns an empty list when the key is missing or empty; otherwise it returns a newly parsed
     * list on each call.
     */
    public static ArrayList<DepartArriveCity> getDepartArriveCities() {
        ArrayList<DepartArriveCity> departArriveCityList;
        String json = PreferenceUtils.getString(DEPART_ARRIVE_CITY, null);
        if (!TextUtils.isEmpty(json)) {
            departArriveCityList = GsonProvider.getGson().fromJson(json, new TypeToken<ArrayList<DepartArriveCity>>(){}.getType());
        } else {
            departArriveCityList = new ArrayList<>();
        }
        return departArriveCityList;
    }
    /**
     * Passes width 6 and the full-width space U+3000 to PaddingUtils for each name, with a line of
     * box-drawing characters between them. If either station is null, it shows the history string
     * resource instead.
     */
    @Override
    public String toString() {
        return mDepartCity != null && mArriveCity != null
                ? PaddingUtils.pad(mDepartCity.getStationCnName(), 6, '\u3000', true)
                + "   \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500   "
                + PaddingUtils.pad(mArriveCity.getStationCnName(), 6, '\u3000', false)
                : AppConfig.getContext().getString(R.string.train_12306_city_history);
    }
    public static void clear() {
        PreferenceUtils.remove(DEPART_ARRIVE_CITY);
    }
    /**
     * Takes the newest pair, reverses it and saves it, so the reversed route becomes the newest
     * entry. Needs at least one saved pair: on an empty history, get(0) throws
     * IndexOutOfBoundsException.
     */
    public static void saveBackTracking() {
        ArrayList<DepartArriveCity> departArriveCities = DepartArriveCity.getDepartArriveCities();
        DepartArriveCity departArriveCity = departArriveCities.get(0);
        DepartArriveCity.save(departArriveCity.getArriveCity(), departArriveCity.getDepartCity());
    }
}
