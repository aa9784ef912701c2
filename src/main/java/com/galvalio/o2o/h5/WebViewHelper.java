/*
 * Static WebView helpers. configure applies one shared set of settings and listeners to a WebView
 * and does nothing for null. appendLocationParams adds the current city and plaza, plus cached
 * coordinates when present, as query parameters to http/https urls.
 */
package com.galvalio.o2o.h5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galvalio.basecore.util.Utils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.UrlParamBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 初始化WebView
 */
public class WebViewHelper {
    /**
     * 配置WebView
     * @param webView
     */
    public static void configure(final WebView webView) {
        if(webView != null) {
            //设置WebView可使用JavaScript
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            // Database and app-cache files go in app-private directories obtained through getDir
            // on the application context, which creates them if absent.
            webSettings.setDatabasePath(AppContextHolder.getContext().getDir("database", Context.MODE_PRIVATE).getPath());
            webSettings.setDatabaseEnabled(true);

            webSettings.setAppCachePath(AppContextHolder.getContext().getDir("cache", Context.MODE_PRIVATE).getPath());
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccess(true);
            // 启用缓存
            webSettings.setAppCacheEnabled(true);
            // 缓存空间
            webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
            // 设置缓存模式
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

            webSettings.setPluginState(WebSettings.PluginState.ON);

            // 使支持缩放
            webSettings.setBuiltInZoomControls(true);
            // A wide viewport makes the WebView honour the page's viewport meta tag, alongside the
            // built-in zoom controls enabled above.
            webSettings.setUseWideViewPort(true);

            // The user agent from Utils.getUserAgent replaces the WebView default.
            webSettings.setUserAgentString(Utils.getUserAgent(AppContextHolder.getContext()));

            webView.requestFocus();
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setMapTrackballToArrowKeys(false);
            // Returns false so every key event falls through to the WebView's normal handling.
            webView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    return false;
                }
            });
            // Downloads are not fetched inside the WebView: the url is opened with ACTION_VIEW
            // from the view's activity so another app can handle it.
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String s1, String s2, String s3,
                        long l) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    ActivityUtils.findActivity(webView).startActivity(intent);
                }

            });
            // Consumes every long press, so the WebView's default long-press handling, such as
            // text selection, does not start.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            webView.setVerticalScrollbarOverlay(true);
        }
    }

    /**
     * 追加地理位置信息参数到 url 中。
     *
     * @param url
     * @return 包含了地理位置信息的 url
     */
    public static String appendLocationParams(String url) {
        // A null or empty url returns an empty string, not null.
        if (TextUtils.isEmpty(url))
            return "";

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // Only http/https urls get parameters: an http url gains cityId and plazaId, plus latitude
        // and longitude when a cached location exists. Any other url goes through appendParams
        // with an empty map.
        if (URLUtil.isNetworkUrl(url)) {
            final PlazaManager mPlazaManager = PlazaManager.getInstance();
            paramsMap.put("cityId", mPlazaManager.getCurrentCityId());
            paramsMap.put("plazaId", mPlazaManager.getCurrentPlazaId());

            GalvalioLocation loc = LocationManager2.getInstance().readCachedLocation();
            if (loc != null) {
                paramsMap.put("latitude", loc.getLatitude());
                paramsMap.put("longitude", loc.getLongitude());
            }
        }
        url = UrlParamBuilder.appendParams(url, paramsMap);
        return url;
    }
}
