/*
 * Plain LinearLayout subclass with no behavior of its own; its own type lets
 * BrandHomeHotTopicContainer cast and hold the more area by class.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 热门话题模块的更多容器.
 */
public class BrandHomeHotTopicMore extends LinearLayout  {
    
    public BrandHomeHotTopicMore(Context context) {
        super(context);
    }

    public BrandHomeHotTopicMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeHotTopicMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
