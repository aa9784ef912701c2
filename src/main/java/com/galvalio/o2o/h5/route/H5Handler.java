/*
 * Turns a scheme link whose path starts with /h5 into a full H5 page URL and opens it.
 * SpecialH5Router decides whether the link is a special page type, which is launched in place with
 * that URL; otherwise a new web client is started with it. The request is always reported as
 * handled.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.business.specialh5.callback.SpecialH5Callback;
import com.galvalio.o2o.business.specialh5.router.SpecialH5Router;
import com.galvalio.o2o.business.specialh5.type.SpecialH5Type;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

/**
 * 通过参数构建新H5页面Url，在新的页面中打开
 * 
 */
public class H5Handler extends UrlAction {
    @Override
    protected boolean handle(final WebView view, String url, final Uri parsedUrl) {
        SpecialH5Router.getInstance().route(parsedUrl, new SpecialH5Callback() {
            @Override
            public void onMatch(SpecialH5Type type) {
                type.launchCurrentActivity(view, getH5Url(parsedUrl));
            }

            @Override
            public void onNoMatch() {
                H5Service.getH5Service().createWebClient(ActivityUtils.findActivity(view)).setUrl(getH5Url(parsedUrl)).start();
            }
        });

        return true;
    }

    @Override
    public String getPath() {
        return "/h5";
    }

    /** 此Processor处理h5/开头的链接 */
    @Override
    public boolean matches(Uri schemeUrl) {
        return getRequestPath(schemeUrl).startsWith(getPath()) 
                && ( GalvalioScheme.WANDAAPP.getString().equals(schemeUrl.getScheme())
                || GalvalioScheme.WANDAAPP_GALVALIO.getString().equals(schemeUrl.getScheme())
                || GalvalioScheme.WANDA_GALVALIO_APP.getString().equals(schemeUrl.getScheme()));
    }
    
    private String getRequestPath(Uri schemeUrl) {
        return "/" + schemeUrl.getHost() + schemeUrl.getPath();
    }
    
    private String getH5Url(Uri schemeUrl) {
        String schemaUrl = schemeUrl.toString();
        return H5Pages.DEFAULT_URL.getUrl(schemaUrl.substring(schemaUrl.indexOf("/h5") + "/h5".length(),schemaUrl.length()));
    }
    
}
