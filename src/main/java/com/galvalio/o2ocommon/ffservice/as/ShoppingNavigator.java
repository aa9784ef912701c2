package com.galvalio.o2ocommon.ffservice.as;

import android.app.Activity;

/**
 * 消费模块跳转页面接口
 */
public interface ShoppingNavigator {

    /**
     * 开启某个消费页
     *
     * @param activity 当前activity
     * @param pageType 页面类型
     */
    void openShoppingPage(Activity activity, String pageType);

    default void handleUrl(Activity activity, String url) {
        openShoppingPage(activity, url);
    }
}
