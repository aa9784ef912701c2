// Stand-in for the Baidu map SDK (not served by any registry): there is no geocoding service, so every
// request is answered, on the main thread, with an empty RESULT_NOT_FOUND result; a reverse geocode
// lists the places that the system property stub.geocode.places names (comma-separated) at the
// point asked, as LocationClient's stand-in answers with stub.location.*.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void geocode(GeoCodeOption option) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(new GeoCodeResult());
                }
            }
        });
    }

    public void reverseGeoCode(final ReverseGeoCodeOption option) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                    String places = System.getProperty("stub.geocode.places");
                    if (places != null && !places.isEmpty()) {
                        for (String name : places.split(",")) {
                            com.baidu.mapapi.search.core.PoiInfo place = new com.baidu.mapapi.search.core.PoiInfo();
                            place.name = name;
                            place.location = option == null ? null : option.location;
                            result.getPoiList().add(place);
                        }
                        result.error = ReverseGeoCodeResult.ERRORNO.NO_ERROR;
                    }
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
