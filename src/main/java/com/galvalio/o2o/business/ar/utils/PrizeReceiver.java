package com.galvalio.o2o.business.ar.utils;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.ar.model.ARPrizeResultModel;
import com.galvalio.o2o.business.ar.request.ReceivePrizeRequest;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

/**
 * Receives the prize of a store's AR activity in a plaza. No answer is a failure that may be
 * retried; an answer that refuses is final. A received prize comes with the answer as JSON when
 * it names what was won.
 */
public class PrizeReceiver {

    public interface PrizeReceiveCallback {
        void onResult(ARConstants.ReceiveStateEnum state, String message, String dataTag);
    }

    public void receive(String storeTag, String plazaTag, final PrizeReceiveCallback callback) {
        ReceivePrizeRequest request = new ReceivePrizeRequest().setStoreId(storeTag).setPlazaId(plazaTag)
                .setUserId(GalvalioAccountManager.getInstance().getUserId());
        request.setCallback(new ResponseCallback<ARPrizeResultModel>() {
            @Override
            public void onResponse(ARPrizeResultModel model) {
                if (model == null) {
                    callback.onResult(ARConstants.ReceiveStateEnum.RECEIVE_FAIL_TEMP,
                            ResourceUtils.getString(R.string.base_default_no_network_message), null);
                } else if (ResponseUtils.isSuccess(model.getStatus())) {
                    callback.onResult(ARConstants.ReceiveStateEnum.RECEIVE_SUCCESS, model.getMessage(),
                            model.getData() == null ? null : GsonProvider.getGson().toJson(model));
                } else {
                    callback.onResult(ARConstants.ReceiveStateEnum.RECEIVE_FAIL_PERMANENT, model.getMessage(), null);
                }
            }
        });
        request.build().execute();
    }
}
