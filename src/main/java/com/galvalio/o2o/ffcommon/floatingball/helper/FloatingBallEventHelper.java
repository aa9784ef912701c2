package com.galvalio.o2o.ffcommon.floatingball.helper;

import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.manager.FloatingBallManager;

/**
 * 页面对浮动小球显示/隐藏事件的注册
 */
public final class FloatingBallEventHelper {

    private FloatingBallEventHelper() {
    }

    public static void register(String page, FloatingBallListener listener) {
        FloatingBallManager.register(page, listener);
    }

    public static void unregister(String page, FloatingBallListener listener) {
        FloatingBallManager.unregister(page, listener);
    }
}
