package com.mirero.pay.wapbrowser;

import android.text.TextUtils;

import com.mirero.sdk.deprecated.http.browser.WandaBrowser;

/**
 * Browser fragment for a WAP payment page. When the page leaves for a link starting with the
 * "override_scheme_prefix" argument (the payment page's return to the app), the pay done handler
 * is told; the other non-web links (wallet apps) are handed to other apps as in WandaBrowser.
 */
public class WapPayBrowser extends WandaBrowser {

    /** Told when the payment page has returned to the app. */
    public interface PayDoneHandler {
        void onSetPayDoneResult();
    }

    private PayDoneHandler mPayDoneHandler;
    private BrowserTitleUpdate mTitleUpdate;

    public void setPayDoneHandler(PayDoneHandler payDoneHandler) {
        mPayDoneHandler = payDoneHandler;
    }

    public void setBrowserTitleUpdate(BrowserTitleUpdate browserTitleUpdate) {
        mTitleUpdate = browserTitleUpdate;
        super.setBrowserTitleUpdate(browserTitleUpdate == null ? null : new TitleForwarder());
    }

    @Override
    protected boolean handOver(String url) {
        String prefix = getArguments() != null ? getArguments().getString(ARG_OVERRIDE_SCHEME_PREFIX) : null;
        if (!TextUtils.isEmpty(prefix) && url != null && url.startsWith(prefix)) {
            onPayDone();
            return true;
        }
        return super.handOver(url);
    }

    /** The payment page returned to the app. */
    protected void onPayDone() {
        if (mPayDoneHandler != null) {
            mPayDoneHandler.onSetPayDoneResult();
        }
    }

    private class TitleForwarder implements com.mirero.uicomp.activity.browser.BrowserTitleUpdate {
        @Override
        public void updateTitle(String title) {
            if (mTitleUpdate != null) {
                mTitleUpdate.updateTitle(title);
            }
        }
    }
}
