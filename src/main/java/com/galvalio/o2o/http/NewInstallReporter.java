/*
 * Sends the first-install report at most once: when the stored install flag is set and no report
 * is pending, it records a stat event and fires an OpenAppRequest, and a successful reply clears
 * the flag so later calls do nothing.
 */
package com.galvalio.o2o.http;

import com.galvalio.o2o.ffcommon.utils.AppPrefs;
import com.galvalio.o2o.http.request.OpenAppRequest;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

public class NewInstallReporter {
    /**
     * Shared by all calls to stop a second request while one is pending; it is reset as soon as
     * the data callback runs, whatever the result.
     */
    private static boolean requestInFlight = false;
    public static void reportNewInstall() {
        final String TAG = "APP_IS_FIRST_INSTALL_";
        if (AppPrefs.isFlagSet(TAG) && !requestInFlight) {
            requestInFlight = true;
            StatHelper.trackImmediately("NEWLY_INSTALLATION", null);
            new OpenAppRequest().setDataCallback(new DataCallback() {

                @Override
                public void onDataCallback(Object data) {
                    handleInstallResult((BaseErrorModel) data);
                }

                public void handleInstallResult(BaseErrorModel result) {
                    requestInFlight = false;
                    // Only a non-null result with a success status clears the flag; otherwise the
                    // flag stays set and the next call reports again.
                    if (result != null && ResponseUtils.isSuccess(result.getStatus())) {
                        AppPrefs.setFlag(TAG, false);
                    }
                }

            }).build().execute();
        }
    }

}
