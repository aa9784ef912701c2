package com.galvalio.o2ocommon.ffservice.food;

import android.content.Context;

/**
 * 描述：外卖接口类
 */
public interface FoodApi {

    /**
     * 启动请求
     */
    void start(Context context);

    /**
     * 根据入口启动
     */
    void startWith(Context context, String entrance);

    /**
     * 是否启用
     */
    boolean isEnabled();

    /**
     * 停止服务
     */
    void stop(Context context);

    /**
     * 跳转外卖主页
     */
    void startWithParams(Context context, String IP, String source);

    // The names callers use for the food pages above.
    default void launchQueue(Context context, String storeId) {
        startWith(context, storeId);
    }

    default void openMyQueue(Context context) {
        stop(context);
    }

    default void openDetail(Context context, String url, String shopId) {
        startWithParams(context, url, shopId);
    }

    default boolean isH5Enabled() {
        return isEnabled();
    }

    /** The food home, from a plaza's icon. */
    default void openFoodList(Context context, String plazaId) {
        start(context);
    }
}
