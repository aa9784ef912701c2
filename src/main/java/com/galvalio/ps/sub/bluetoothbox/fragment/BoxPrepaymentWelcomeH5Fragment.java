/*
 * Prepayment welcome page for the Bluetooth box, shown as an H5 web page. onStartLoading loads the
 * welcome-intro path from CardH5Urls, and onInflated passes the bridge web view to
 * H5Loader.initWebView with null for the other two arguments.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.base.fragment.FFBaseH5Fragment;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.ps.R;
import com.galvalio.ps.common.url.CardH5Urls;
import com.mirero.jsbridge.view.BridgeWebView;

public class BoxPrepaymentWelcomeH5Fragment extends FFBaseH5Fragment {
    @Override
    protected int getTitleResId() {
        return R.string.bt_box_tab_prepayment;
    }

    @Override
    protected void onStartLoading() {
        loadUrlIfNotEmpty(
                CardH5Urls.getUrl("/oneCard/qrCode/#/welcomeIntro"));
    }

    @Override
    protected void onInflated(View mContentView, Bundle savedInstanceState) {
        // super.onInflated runs before initWebView reads the inherited webView field.
        super.onInflated(mContentView, savedInstanceState);
        initWebView(webView);
    }

    /**
     * Overridden with an empty body, so attaching a view here does nothing.
     */
    @Override
    public void attachView(View view, boolean createView) {
    }

    private void initWebView(BridgeWebView webView) {
        H5Loader.initWebView(webView, null, null);
    }
}
