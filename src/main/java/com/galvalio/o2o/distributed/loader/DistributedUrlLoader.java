/*
 * Asks the server which distributed-service domain serves a given location and caches the answer,
 * both in preferences and in a static field. The request's callback decides the outcome. A
 * successful response with a domain stores it, one with an empty domain clears it, and any other
 * response leaves the earlier values in place.
 */
package com.galvalio.o2o.distributed.loader;

import android.text.TextUtils;

import com.galvalio.o2o.distributed.request.DistributedConfigRequest;
import com.galvalio.o2o.distributed.model.DistributedO2OModel;
import com.mirero.base.preference.PreferenceStore;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 分布式接口URL获取
 */
public class DistributedUrlLoader {

    public static boolean enabled = false;

    private static boolean domainLoaded = false;

    /**
     * Last domain received in this process. It is set to null when the server answers with an
     * empty domain.
     */
    private static String currentDomain;

    /**
     * Note the parameter order: longitude comes before latitude. Both are sent as strings produced
     * by String.valueOf.
     */
    public static void loadDomainForLocation(double longitude, double latitude) {
        DistributedConfigRequest request = new DistributedConfigRequest();
        request.setLatitude(String.valueOf(latitude));
        request.setLongitude(String.valueOf(longitude));
        request.setDataCallback(new DataCallback<DistributedO2OModel>() {
            public void onDataCallback(DistributedO2OModel o) {
                handleResponse(o);
            }

            public void handleResponse(DistributedO2OModel model) {
                // A null model, a non-success status or missing data all fall through without
                // effect, so earlier cached values survive.
                if (model != null && ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                    if (!TextUtils.isEmpty(model.getData().getDomain())) {
                        PreferenceStore.getInstance().putString("DIS_O2O_URL", model.getData().getDomain());
                        PreferenceStore.getInstance().putStringSet("API_LIST", model.getData().getApi_list());
                        currentDomain = model.getData().getDomain();
                    } else {
                        // 没有域名时清空缓存的域名
                        currentDomain = null;
                        // Only the URL is blanked here, so the API_LIST preference keeps the set
                        // stored last.
                        PreferenceStore.getInstance().putString("DIS_O2O_URL", "");
                    }
                }
            }
        });
        request.setIsNeedToastError(false);
        request.build().execute();
    }
}
