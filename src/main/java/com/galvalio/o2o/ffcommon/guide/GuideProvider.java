package com.galvalio.o2o.ffcommon.guide;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 引导中显示在高亮区域旁的说明视图
 */
public interface GuideProvider {

    /**
     * 创建说明视图
     */
    View createGuideView(LayoutInflater inflater);

    /**
     * 说明视图相对高亮区域的位置，见 {@link GuideBuilder#ANCHOR_LEFT} 等
     */
    int getGuideAnchor();

    /**
     * 说明视图与高亮区域的对齐方式，见 {@link GuideBuilder#FIT_START} 等
     */
    int getGuideGravity();

    int getGuideOffsetX();

    int getGuideOffsetY();
}
