/*
 * Adds no behavior to LinearLayout and lays out its children as a LinearLayout would. The
 * AttributeSet constructors let it be declared in XML layouts.
 */
package com.galvalio.o2o.business.home.view.shopping;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 新首页购物的容器类
 */
public class NewShoppingTopContainer extends LinearLayout {

    public NewShoppingTopContainer(Context context) {
        super(context);
    }

    public NewShoppingTopContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewShoppingTopContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
