/*
 * Handles /app/product by loading the product page for the cid query parameter into the same
 * WebView that raised the route.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.h5.config.H5Pages;

/**
 * app/product
 */
public class ProductAction  extends UrlAction{


    @Override
    protected boolean handle(WebView view, String url, Uri uri) {

    	String cid = uri.getQueryParameter("cid");
    	// A missing or empty cid loads nothing, but the method still returns true.
    	if(!TextUtils.isEmpty(cid)){
    	    H5Loader.loadUrl(view, H5Pages.PRODUCT.getUrl(cid));
    	}
        return true;
    }

    @Override
    public String getPath() {
        return "/app/product";
    }
}
