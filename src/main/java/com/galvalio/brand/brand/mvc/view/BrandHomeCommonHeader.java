/*
 * Plain RelativeLayout subclass that adds no behaviour. Its three constructors only forward to the
 * superclass, and the home containers cast their header views to this type.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 品牌首页：优惠券、大牌广场、热点新闻的header
 */
public class BrandHomeCommonHeader extends RelativeLayout {

    public BrandHomeCommonHeader(Context context) {
        super(context);
    }

    public BrandHomeCommonHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeCommonHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
