package com.galvalio.o2o.business.ar.manager;

import com.galvalio.o2o.business.ar.api.PublicInfoCallback;
import com.galvalio.o2o.business.ar.model.ARPublicInfoModel;
import com.galvalio.o2o.business.ar.request.PublicInfoRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

/**
 * Sends the AR page's data requests; what they answer is kept in the cache for the data provider.
 */
public class ARRequestManager {

    private static final ARRequestManager INSTANCE = new ARRequestManager();

    public static ARRequestManager getInstance() {
        return INSTANCE;
    }

    /** The stores of one floor of a plaza. */
    public void requestPublicInfo(final String plazaId, final int floor,
                                  final PublicInfoCallback.ResponseListener<ARPublicInfoModel> listener) {
        PublicInfoRequest request = new PublicInfoRequest().setPlazaId(plazaId).setFloor(floor);
        request.setCallback(new ResponseCallback<ARPublicInfoModel>() {
            @Override
            public void onResponse(ARPublicInfoModel model) {
                boolean success = model != null && ResponseUtils.isSuccess(model.getStatus());
                if (success) {
                    ArCacheManager.getInstance().putPublicInfo(ArCacheManager.key(plazaId, floor), model);
                }
                listener.onResponse(success, model, model == null ? "" : model.getMessage(), plazaId, floor);
            }
        });
        request.build().execute();
    }
}
