package com.galvalio.o2o.business.ar.locate;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.location.plaza.model.PlazaItemModel;
import com.galvalio.o2o.business.ar.manager.ArSessionManager;
import com.galvalio.o2o.business.ar.model.ARPlazaInfoDataModel;
import com.galvalio.o2o.business.ar.model.ARPlazaInfoRemoteModel;
import com.galvalio.o2o.business.ar.request.PlazaInfoRequest;
import com.galvalio.o2o.business.ar.utils.BitmapUtils;
import com.google.gson.JsonObject;
import com.mirero.base.deviceinfo.NetworkInfoHelper;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

/**
 * Finds the plaza the user is in from the plaza's WiFi: the server knows each access point (its
 * MAC) and answers the plaza, the floor and the position on the floor's map, which the session
 * keeps. Without WiFi, or when the server knows no plaza for it, the locating fails.
 */
public class PlazaLocator {

    public interface PlazaLocateCallback {
        void onPlazaLocated(PlazaItemModel plaza);

        void onLocateFailed();
    }

    private PlazaLocateCallback callback;
    /** Each locate counts up; an answer to an older one is dropped. */
    private int generation;

    public void setCallback(PlazaLocateCallback callback) {
        this.callback = callback;
    }

    public void locate(Context context) {
        final int current = ++generation;
        String acMac = NetworkInfoHelper.getWifiBssid(context.getApplicationContext());
        if (TextUtils.isEmpty(acMac)) {
            failed();
            return;
        }
        PlazaInfoRequest request = new PlazaInfoRequest().setAcMac(acMac);
        request.setCallback(new ResponseCallback<ARPlazaInfoRemoteModel>() {
            @Override
            public void onResponse(ARPlazaInfoRemoteModel model) {
                if (current != generation) {
                    return;
                }
                ARPlazaInfoDataModel data = model == null ? null : model.getData();
                if (!ResponseUtils.isSuccess(model == null ? 0 : model.getStatus()) || data == null
                        || TextUtils.isEmpty(data.getPlazaId())) {
                    failed();
                    return;
                }
                ArSessionManager.getInstance().setPlazaInfo(data);
                if (callback != null) {
                    // The plaza as located: its north angle is that of the map its position is on.
                    callback.onPlazaLocated(toPlaza(data));
                }
            }
        });
        request.build().execute();
    }

    /** Answers still on their way are dropped. */
    public void cancel() {
        generation++;
    }

    private void failed() {
        if (callback != null) {
            callback.onLocateFailed();
        }
    }

    private static PlazaItemModel toPlaza(ARPlazaInfoDataModel data) {
        JsonObject json = new JsonObject();
        json.addProperty("plazaId", data.getPlazaId());
        json.addProperty("plazaName", data.getPlazaName());
        // The coordinates as the session parsed them (0 where the answer has none).
        json.addProperty("plazaLatitude", ArSessionManager.getInstance().getLocation().getLatitude());
        json.addProperty("plazaLongitude", ArSessionManager.getInstance().getLocation().getLongitude());
        json.addProperty("poiAngleNorth", data.getPoiAngleNorth());
        return BitmapUtils.parse(json.toString());
    }
}
