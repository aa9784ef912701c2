package com.galvalio.o2o.ffcommon.floatingball.data;

import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;

import java.util.Set;

/**
 * 浮动小球的数据
 */
public final class FloatingBallData {

    private FloatingBallData() {
    }

    /**
     * 显示小球的页面key
     */
    public static Set<String> getPointIds() {
        return FloatingBallHelper.getEnabledPages();
    }

    /**
     * 小球当前显示的内容，没有配置时为null
     */
    public static FloatingBallHelper.BallData getCurrentData() {
        return FloatingBallHelper.getBallData();
    }
}
