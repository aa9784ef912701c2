/*
 * Adds nothing to LinearLayout; the two constructors only pass through, so layouts can declare it
 * by class name and code can create it directly.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 简版广场品牌模块容器（横向）
 *
 */
public class SimplePlazaBrandHorContainer extends LinearLayout {

    public SimplePlazaBrandHorContainer(Context context) {
        super(context);
    }

    public SimplePlazaBrandHorContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
