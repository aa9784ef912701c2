package com.galvalio.pay.sub.main.payflow;

import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaConfigModel;
import com.galvalio.pay.sub.main.model.CityResultModel;
import com.galvalio.pay.sub.main.util.SinglePickerHandler;

/**
 * Hands the choice made in a picker of the credit application form to the page that opened it.
 * The page sets its callback before showing the picker; the pickers' done buttons report through
 * dispatchPicker and dispatchTriple.
 */
public class PickerCallbacks {

    public interface SinglePickerCallback {
        void onPicked(SinglePickerHandler.SingleModeType type, KuaiyihuaConfigModel.CfgInfo info);
    }

    public interface TriplePickerCallback {
        void onPicked(CityResultModel.ProModel province, CityResultModel.City city, CityResultModel.Area area);
    }

    private static SinglePickerCallback singlePickerCallback;
    private static TriplePickerCallback triplePickerCallback;

    private PickerCallbacks() {
    }

    public static void setSinglePickerCallback(SinglePickerCallback callback) {
        singlePickerCallback = callback;
    }

    public static void setTriplePickerCallback(TriplePickerCallback callback) {
        triplePickerCallback = callback;
    }

    public static void dispatchPicker(SinglePickerHandler.SingleModeType type, KuaiyihuaConfigModel.CfgInfo info) {
        SinglePickerCallback callback = singlePickerCallback;
        if (callback != null) {
            callback.onPicked(type, info);
        }
    }

    public static void dispatchTriple(CityResultModel.ProModel province, CityResultModel.City city, CityResultModel.Area area) {
        TriplePickerCallback callback = triplePickerCallback;
        if (callback != null) {
            callback.onPicked(province, city, area);
        }
    }
}
