package com.galvalio.o2o.ffcommon.floatingball.state;

import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;

import java.util.Set;

/**
 * 浮动小球当前的配置：显示小球的页面和小球显示的内容
 */
public final class FloatingBallState {

    private FloatingBallState() {
    }

    /**
     * 显示小球的页面key
     */
    public static Set<String> getSupportedPages() {
        return FloatingBallHelper.getEnabledPages();
    }

    public static Set<String> getPageKeys() {
        return getSupportedPages();
    }

    /**
     * 小球显示的图片和点击打开的地址，没有配置时为null
     */
    public static FloatingBallHelper.BallData getDisplayData() {
        return FloatingBallHelper.getBallData();
    }
}
