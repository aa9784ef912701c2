/*
 * Returns the screen width from ScreenUtils minus a fixed horizontal margin of 30 as the home page
 * content width.
 */
package com.galvalio.o2o.business.classic.helper;

import android.content.Context;

import com.mirero.base.utils.ScreenUtils;

/**
 * 主页宽度辅助类
 */
public class ClassicWidthHelper {

    public static int getContentWidth(Context context) {
        return (ScreenUtils.getScreenWidth(context) - getHorizontalMargin());
    }

    public static int getHorizontalMargin() {
        return 30;
    }
}
