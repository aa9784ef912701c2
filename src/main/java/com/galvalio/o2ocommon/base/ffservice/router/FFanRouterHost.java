/*
 * Names the two reserved uri hosts, webview and rn, and classifies a Uri by host. A null uri
 * matches none of the three checks. Any other uri, even one without a host, counts as native
 * unless its host is exactly webview or rn.
 */
package com.galvalio.o2ocommon.base.ffservice.router;

import android.net.Uri;

public enum FFanRouterHost {
    WEBVIEW {
        @Override
        public String getString() {
            return "webview";
        }
    },
    RN {
        @Override
        public String getString() {
            return "rn";
        }
    };

    public abstract String getString();

    public static boolean isWebviewHost(Uri uri) {
        return uri != null && WEBVIEW.getString().equals(uri.getHost());
    }

    public static boolean isRNHost(Uri uri) {
        return uri != null && RN.getString().equals(uri.getHost());
    }

    public static boolean isNativeHost(Uri uri) {
        return uri != null && !FFanRouterHost.isWebviewHost(uri) && !FFanRouterHost.isRNHost(uri);
    }
}
