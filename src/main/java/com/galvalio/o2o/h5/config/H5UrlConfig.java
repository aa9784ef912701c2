/*
 * Decides whether a URL belongs to the H5 site and which named page it shows. A URL counts as H5
 * only when its host is one of `HOSTS` or a subdomain of one. Its path is then compared by
 * substring against the values in `PAGE_PATHS`. `isNativeEnabled` goes one step further and asks
 * whether that page may be shown natively, using the page set from `FloatingBallConfig`.
 * `getPageKeyForUrl` returns the matching key.
 */
package com.galvalio.o2o.h5.config;

import android.net.Uri;
import android.text.TextUtils;

import com.galvalio.o2o.ffcommon.floatingball.config.FloatingBallConfig;
import com.mirero.base.utils.CollectionUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 *
 *
 * 和H5有关的URL配置、信息
 *
 */
public class H5UrlConfig {

    /**
     * H5的域名列表
     */
    public static final String[] HOSTS = new String[] {
            "h5.mall.example",          //正式环境
            "h5.sit.mall.example",      //测试环境
    };

    /**
     * URL与页面名称的映射表,页面a在url b中,则value为b(用value别名,key一般是小写英文+数字)
     */
    public static final Map<String,String> PAGE_PATHS = new HashMap<String, String>() { //注意：key的String也是不能重复的
        {
            // Values are matched as substrings of the URL path, so a value that sits inside
            // another path also matches that path. Map iteration order is not defined, so when
            // several values match, which key wins is not fixed.
            put("sign", "zzq/h5/signIn/index.html");
            put("goodsdetail", "app/goods/detail");
            put("mycoupondetail", "app/mycoupon");
            put("activitydetail", "app/activity");
            put("coupondetail", "app/coupon");
        }
    };

    /**
     * 指定的是否H5
     */
    public static boolean isH5Host(String host) {
        // For example, "a.h5.mall.example" matches through the "." suffix check.
        // "xh5.mall.example" does not match. An empty or null host returns false.
        if(!TextUtils.isEmpty(host))
            for(String pattern : HOSTS)
                if(host.equals(pattern) || host.endsWith("." + pattern))
                    return true;
        return false;
    }

    /**
     * 是否是H5的Native实现页面
     */
    public static boolean isNativeEnabled(String originUrl) {

        // The default is false: a non-H5 host, an empty path, an empty native set, no matching
        // page or any exception thrown while parsing all give false.
        boolean isNative = false;
        if(TextUtils.isEmpty(originUrl))
            return isNative;
        try {
            Uri uri = Uri.parse(originUrl);
            if(!isH5Host(uri.getHost()))
                return isNative;
            String url = uri.getPath();
            if(!TextUtils.isEmpty(url)) {
                Set<String> nativePages = PAGE_PATHS.keySet();
                // The pages allowed to go native come from outside config. When that set is empty,
                // the loop is skipped and the result stays false.
                Set<String> supportNative = FloatingBallConfig.getNativeEnabledPages();
                if(!CollectionUtils.isEmpty(supportNative))
                    for(String page : nativePages) {
                        if(url.contains(PAGE_PATHS.get(page))) {
                            // Once "goodsdetail" matches, the loop stops whatever the outcome. It
                            // is native only for flash-sale URLs whose key is also allowed. For
                            // example, ".../app/goods/detail?flashsale=1" is native when
                            // "goodsdetail" is in the set, but ".../app/goods/detail" alone is
                            // not.
                            if(page.equals("goodsdetail")) {
                                //如果是商品详情是秒杀专用的,则在配置页面传过来支持的情况下,才能真正native支持
                                if(isFlashSale(uri) && supportNative.contains(page)) {
                                    isNative = true;
                                }
                                break;
                            }
                            // For any other matching page that is not allowed, the loop goes on,
                            // so a later key whose path also matches may still enable native.
                            if(supportNative.contains(page)) {
                                isNative = true;
                                break;
                            }
                        }
                    }
            }
        }catch (Throwable t){
        }
        return isNative;
    }

    /**
     * Only the exact value "1" of the "flashsale" query parameter counts; "true" or "01" return
     * false.
     */
    private static boolean isFlashSale(Uri uri) {
        String v = uri.getQueryParameter("flashsale");
        return !TextUtils.isEmpty(v) && TextUtils.equals(v,"1");
    }

    /**
     * 获取H5页面的别名(key)
     */
    public static String getPageKeyForUrl(String originUrl) {
        if(TextUtils.isEmpty(originUrl))
            return "";
        // Unlike `isNativeEnabled`, this has no catch, so an exception from parsing reaches the
        // caller.
        Uri uri = Uri.parse(originUrl);
        if(!isH5Host(uri.getHost()))
            return "";
        String urlPath = uri.getPath();
        if(!TextUtils.isEmpty(urlPath)) {
            Set<String> pageKeys = PAGE_PATHS.keySet();
            // Returns the first key whose path the URL contains, or "" when none does.
            for(String key : pageKeys) {
                if(urlPath.contains(PAGE_PATHS.get(key)))
                    return key;
            }
        }
        return "";
    }
}
