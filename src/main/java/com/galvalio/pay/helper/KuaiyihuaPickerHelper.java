package com.galvalio.pay.helper;

import com.galvalio.pay.util.SinglePickerHandler;

/**
 * Hands the choice made in a picker of the credit application form to the page that opened it.
 * The page sets its callback before showing the picker; the pickers report through onCityPicked
 * and onItemPicked.
 */
public class KuaiyihuaPickerHelper {

    public interface CityPickCallback {

        default void onCityPicked(Object province, Object city, Object area) {
            onPick(province, city, area);
        }

        default void onPick(Object province, Object city, Object area) {
        }
    }

    public interface SinglePickCallback {

        default void onSinglePicked(SinglePickerHandler.SingleModeType type, Object value) {
            onPick(type, value);
        }

        default void onPick(SinglePickerHandler.SingleModeType type, Object value) {
        }
    }

    private static CityPickCallback cityPickCallback;
    private static SinglePickCallback singlePickCallback;

    private KuaiyihuaPickerHelper() {
    }

    public static void setCityPickCallback(CityPickCallback callback) {
        cityPickCallback = callback;
    }

    public static void setSinglePickCallback(SinglePickCallback callback) {
        singlePickCallback = callback;
    }

    public static void onCityPicked(Object province, Object city, Object area) {
        CityPickCallback callback = cityPickCallback;
        if (callback != null) {
            callback.onCityPicked(province, city, area);
        }
    }

    public static void onItemPicked(SinglePickerHandler.SingleModeType type, Object value) {
        SinglePickCallback callback = singlePickCallback;
        if (callback != null) {
            callback.onSinglePicked(type, value);
        }
    }
}
