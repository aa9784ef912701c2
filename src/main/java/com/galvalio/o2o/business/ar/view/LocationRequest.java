package com.galvalio.o2o.business.ar.view;

import android.content.Context;

import com.galvalio.o2o.business.ar.manager.ArSessionManager;
import com.galvalio.o2o.business.ar.model.ARPlazaInfoRemoteModel;
import com.galvalio.o2o.business.ar.request.PlazaInfoRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

/**
 * Asks for a plaza's position by its id; when it has one, the session takes it and the listener
 * is told.
 */
public class LocationRequest {

    public interface ResultListener {
        void onResult();
    }

    private String plazaId;
    private ResultListener resultListener;

    public LocationRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public LocationRequest setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    public void start(Context context) {
        PlazaInfoRequest request = new PlazaInfoRequest().setPlazaId(plazaId);
        request.setCallback(new ResponseCallback<ARPlazaInfoRemoteModel>() {
            @Override
            public void onResponse(ARPlazaInfoRemoteModel model) {
                if (model != null && ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                    ArSessionManager.getInstance().setPlazaInfo(model.getData());
                    if (resultListener != null) {
                        resultListener.onResult();
                    }
                }
            }
        });
        request.build().execute();
    }
}
