/*
 * Web child fragment that shows the record's web detail with a transparent background. A load
 * listener tracks whether the page reported an error: onError sets the flag, onComplete clears it,
 * and onSuccess shows or hides the web view from that flag. The view is hidden only if onError
 * comes after the last onComplete and before onSuccess.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.base.fragment.FFBaseH5Fragment;
import com.galvalio.ps.R;
import com.mirero.jsbridge.api.JsCallbackListener;

public class BusQrcodeRecordDetailH5Fragment extends FFBaseH5Fragment {

    private boolean hasLoadError;

    @Override
    protected void onInflated(View mainContent, Bundle savedInstanceState) {
        super.onInflated(mainContent, savedInstanceState);
        setupWebView();
    }

    private void setupWebView() {
        webView.setBackgroundColor(getResources().getColor(R.color.transparent));
        webView.setLoadStatusListener(new JsCallbackListener() {
            @Override
            public void onComplete() {
                hasLoadError = false;
            }

            @Override
            public void onSuccess(String funId) {
                // The choice rests only on the flag; funId is not used.
                if (hasLoadError) {
                    webView.setVisibility(View.GONE);
                } else {
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int errorCode, String errMsg, String funId) {
                hasLoadError = true;
            }
        });
    }

}
