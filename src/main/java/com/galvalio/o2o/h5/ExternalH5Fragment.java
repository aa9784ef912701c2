package com.galvalio.o2o.h5;

import android.text.TextUtils;

import com.mirero.jsbridge.JsBridgeHelper;
import com.mirero.jsbridge.fragment.BaseH5Fragment;

/**
 * The page of ExternalH5Activity: a plain bridge web page that reads its url from the "h5_url"
 * argument.
 */
public class ExternalH5Fragment extends BaseH5Fragment {

    /**
     * Loads another url in this page, e.g. the one of a new intent. An empty url is ignored.
     */
    public void loadUrl(String newUrl) {
        if (TextUtils.isEmpty(newUrl) || webView == null) {
            return;
        }
        url = newUrl;
        JsBridgeHelper.loadUrl(webView, url);
    }

    /**
     * Goes back in the page's history; false when there is nothing to go back to, so the
     * activity may close.
     */
    public boolean handleBackPressed() {
        return goBack();
    }
}
