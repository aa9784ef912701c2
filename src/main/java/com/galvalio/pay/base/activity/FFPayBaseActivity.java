/*
 * Base activity for pay pages that exposes the shared pay service and routes activity results to
 * per-request callbacks.
 */
package com.galvalio.pay.base.activity;

import android.content.Intent;
import android.util.SparseArray;

import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.pay.base.activity.callback.ActivityResultCallback;
import com.galvalio.pay.common.service.PayCommonServiceProvider;
import com.galvalio.pay.common.service.PayCommonService;

public class FFPayBaseActivity extends GalvalioBaseActivity {

    private static final String TAG = FFPayBaseActivity.class.getSimpleName();
    /**
     * Keyed by request code; while null, results only reach the superclass.
     */
    private SparseArray<ActivityResultCallback> activityResultCallbacks;

    public PayCommonService getPayCommon() {
        return PayCommonServiceProvider.getService();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // deal with the callback
        if (activityResultCallbacks != null) {
            ActivityResultCallback callback = activityResultCallbacks.get(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
                // Removing the callback after the call makes each callback one-shot, so a later
                // result with the same request code finds nothing.
                activityResultCallbacks.remove(requestCode);
            }
        }
    }
}
