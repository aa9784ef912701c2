/*
 * Declares the brand-hall operations an implementation must supply. These are fetching data
 * through a DataCallback, opening and closing brand pages, starting and stopping a location
 * service, loading URLs into a WebView, listing brand names and binding brand fields to a WebView.
 * Every default method except openStoreDetail forwards to one abstract method with no logic of its
 * own, so those aliases follow the implementation. openStoreDetail goes straight to H5Service
 * instead.
 */
package com.galvalio.o2ocommon.ffservice.brand;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

/**
 * 描述：品牌馆相关接口
 */
public interface BrandApi {

    /**
     * 描述：获取品牌馆信息
     * 
     * @param uri
     */
    void fetch(String uri, DataCallback<BaseErrorModel> callback);

    /**
     * 打开品牌馆website
     */
    void open(Context context, String brand, String brandName);

    void openWithTitle(Context context, String brand, String brandName, String title);

    /**
     * 关闭品牌馆落地页
     */
    void close(Context context, String brand, String brandName);

    /**
     * 启动位置服务
     */
    void start(Context context);

    /**
     * 关闭位置服务
     */
    void stop(Context context);

    /**
     * 加载URL
     */
    void loadUrl(WebView webView, String url, Uri uri);

    /**
     * 获取品牌名称列表
     */
    List<String> getBrandNames();

    /**
     * 将品牌信息绑定到WebView
     */
    void bindWebView(boolean enabled, String id, String brandName, String icon, String url, String title, WebView webView);

    // The names callers use; note these take the brand name before the id.
    default void openBrandDetail(Context context, String brandName, String brandId) {
        // The caller's (brandName, brandId) becomes open's (brand, brandName), so brandId fills
        // the brand slot.
        open(context, brandId, brandName);
    }

    default void openBrand(Context context, String brandName, String brandId) {
        open(context, brandId, brandName);
    }

    default void launchBrandDetail(Context context, String brandName, String brandId) {
        open(context, brandId, brandName);
    }

    // Opens the brand page from a store list; source names the calling page (e.g. "brand_stores").
    default void openBrandStores(Context context, String brandName, String brandId, String source) {
        open(context, brandId, brandName);
    }

    default void cancelSubscription(String subscriptionId, DataCallback<BaseErrorModel> callback) {
        // The subscription id is handed to fetch as its uri, and the same callback receives the
        // result.
        fetch(subscriptionId, callback);
    }

    default void showShare(boolean show, String title, String content, String imgUrl, String url, String type,
            WebView webView) {
        // Arguments pass by position into bindWebView: show becomes enabled, title the id, content
        // the brandName, imgUrl the icon, url stays url and type becomes title.
        bindWebView(show, title, content, imgUrl, url, type, webView);
    }

    default void handleScheme(WebView webView, String url, Uri uri) {
        loadUrl(webView, url, uri);
    }

    default List<String> getWhitelist() {
        // The whitelist is exactly the list getBrandNames returns, handed back as is.
        return getBrandNames();
    }

    /** 门店详情, opened as the given H5 page. */
    default void openStoreDetail(Context context, String url, String storeId) {
        // Builds the request on H5Service's singleton from the context and url, then starts it; no
        // abstract method of this interface is involved.
        com.galvalio.o2ocommon.ffservice.q.H5Service.getH5Service().with(context).setUrl(url).start();
    }
}
