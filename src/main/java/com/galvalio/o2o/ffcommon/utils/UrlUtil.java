/*
 * Recognises flash-sale goods detail URLs. It returns true only when the URL contains
 * "app/goods/detail", parses with a non-empty path, and has a flashsale query parameter equal to
 * "1".
 */
package com.galvalio.o2o.ffcommon.utils;

import android.net.Uri;
import android.text.TextUtils;

public class UrlUtil {
    public static boolean isFlashSaleUrl(String url) {
        boolean result = false;
        // Any Throwable raised while parsing is swallowed, leaving the result false.
        try {
            if (!TextUtils.isEmpty(url) && url.contains("app/goods/detail")) {
                Uri uri = Uri.parse(url);
                if (!TextUtils.isEmpty(uri.getPath())) {
                    String isFlashSale = uri.getQueryParameter("flashsale");
                    if (!TextUtils.isEmpty(isFlashSale) && TextUtils.equals(isFlashSale, "1")) {
                        return true;
                    }
                }
            } else {
                result = false;
            }
        } catch(Throwable t){
            //do nothing
        }
        return result;
    }
}
