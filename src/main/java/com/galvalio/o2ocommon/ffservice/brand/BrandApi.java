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
}
