package com.galvalio.o2o.business.fvchart.helper;

import android.app.Activity;
import android.content.Intent;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.fvchart.model.AnchorsInitialModel;
import com.galvalio.o2o.business.fvchart.request.AnchorsInitialRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

/**
 * Asks the server for the anchor's room and hands its push address and share link on.
 */
public class StreamManager {

    public interface StreamCallback {
        void onStreamReady(String streamUrl, String shareUrl);

        void showLoading();

        void hideLoading();
    }

    private final Activity activity;
    private final StreamCallback callback;

    public StreamManager(Activity activity, StreamCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void requestStream() {
        callback.showLoading();
        new AnchorsInitialRequest().setDataCallback(new ResponseCallback<AnchorsInitialModel>() {
            @Override
            public void onDataArrived(AnchorsInitialModel model) {
                callback.hideLoading();
                if (model == null || !ResponseUtils.isSuccess(model.getStatus()) || model.getData() == null) {
                    ToastUtils2.show(R.string.fvchat_data_excption);
                    return;
                }
                String shareUrl = model.getData().getConfig() != null ? model.getData().getConfig().getShareWebUrl() : null;
                callback.onStreamReady(model.getData().getPushUrl(), shareUrl);
            }
        }).build().start();
    }

    /**
     * A result of the share page: the room is asked for again.
     */
    public void handleActivityResult(int requestCode, Intent data) {
        if (activity != null && !activity.isFinishing()) {
            requestStream();
        }
    }
}
