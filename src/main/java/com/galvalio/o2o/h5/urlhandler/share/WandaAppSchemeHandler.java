/*
 * Passes whitelisted brand-channel scheme links to the brand API. A URI matches only when its host
 * plus path equals a non-empty entry in the brand whitelist and its scheme is one of three
 * GalvalioScheme values. handle then gives the WebView, URL and URI to BrandService and returns
 * false.
 */
package com.galvalio.o2o.h5.urlhandler.share;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.brand.BrandService;

import java.util.List;

/**
 *@Description  品牌频道WandaApp Scheme的JS交互的中间类
 */
public class WandaAppSchemeHandler extends UrlAction {
    @Override
    protected boolean handle(WebView host, String url, Uri uri) {
        // 交给Brand 处理
        BrandService.getInstance().getApi().handleScheme(host,url,uri);
        return false;
    }

    @Override
    public String getPath() {
        return null;
    }

    /**
    * @Description:  覆写根据白名单来拦截跳转的连接
     */
    @Override
    public boolean matches(Uri uri) {
        boolean isAllow = false;
        for (String path : getAllowedPaths()) {
            if (PriceFormatUtils.isNotEmpty(path)) {
                // For example, host "brand" and path "/list" give "brand/list"; no separator is
                // added between them.
                String currentUri = uri.getHost() + uri.getPath();
                if (path.equals(currentUri)) {
                    isAllow = true;
                    break;
                }
            }
        }
        return isAllow && (GalvalioScheme.WANDAAPP.getString().equals(uri.getScheme()) ||
                GalvalioScheme.WANDAAPP_GALVALIO.getString().equals(uri.getScheme()) ||
                   GalvalioScheme.WANDA_GALVALIO_APP.getString().equals(uri.getScheme()));
    }

    /**
     * The whitelist is fetched from BrandService again on each matches call.
     */
    public List<String> getAllowedPaths() {
        return BrandService.getInstance().getApi().getWhitelist();
    }
}
