/*
 * Builds a plaza-info request from a city id, mall id and x/y coordinates, attaches the caller's
 * callback, and starts it; results reach the caller only through that callback.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

import com.galvalio.o2o.business.arseekmonsters.model.ARPlazaInfoModel;
import com.galvalio.o2o.business.arseekmonsters.request.PlazaInfoRequest;
import com.mirero.rpc.http.callback.DataCallback;

public class ArPlazaInfoLoader {

    public static int plazaInfoRequestCode = 5002;

    /**
     * 请求广场信息
     */
    public static void requestPlazaInfo(String cityId, String mallId, double x, double y, DataCallback<ARPlazaInfoModel> callback) {
        final PlazaInfoRequest plazaInfoRequest = new PlazaInfoRequest();
        plazaInfoRequest.setCityId(cityId);
        plazaInfoRequest.setMallId(mallId);
        plazaInfoRequest.setX(x);
        plazaInfoRequest.setY(y);
        plazaInfoRequest.setCallback(callback);
        plazaInfoRequest.build().start();
    }

}
