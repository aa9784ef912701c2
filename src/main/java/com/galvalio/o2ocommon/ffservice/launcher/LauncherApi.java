package com.galvalio.o2ocommon.ffservice.launcher;

import android.content.Context;

/**
 * 描述：Launcher轮播服务API
 */
public interface LauncherApi {
    /**
     * 启动轮播
     */
    void start(Context context);

    /** The plaza detail's call form of start. */
    default void openAccount(Context context) {
        start(context);
    }
}
