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
}
