/*
 * Loads a fixed web page in the base H5 fragment's WebView with JavaScript and DOM storage enabled
 * and a BackBridge exposed to the page. When onGoBack is called, the hosting activity is finished.
 * onInflated first finds the empty view, then configures and loads the page, and finally calls
 * releaseListeners.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.base.fragment.FFBaseH5Fragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.util.BackBridge;

/**
 * 了解中银通Fragment
 */
public class ZhongyinTongKnowCloudPayFragment extends FFBaseH5Fragment implements BackBridge.BackListener {

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        emptyView = (GalvalioEmptyView) mContentView
                .findViewById(R.id.galvalio_empty_view);
        setupWebView(webView);
        releaseListeners();
    }

    @Override
    protected void onStartLoading() {

    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void setupWebView(final WebView webView) {

        // The bridge is registered before loadUrl so the page's scripts can reach it under the
        // name "_jsBridge".
        webView.addJavascriptInterface(new BackBridge(this), "_jsBridge");
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl("https://www.99bill.com/seashell/webapp/2016-zyt/#!/page/nfc.html");
    }

    @Override
    public void onGoBack() {
        // Skips finish when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

}
