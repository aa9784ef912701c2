/*
 * A vertical-or-horizontal LinearLayout (as its layout sets) that pairs a plaza title bar with an
 * inner content layout for coupons. The inflate factory casts the inflated coupon container layout
 * to this class. onFinishInflate then caches both children, and the getters hand them to callers
 * to fill.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.view.PlazaTitleBar;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class CouponContainer extends LinearLayout implements ViewProvider{
    private PlazaTitleBar titleBar;
    private LinearLayout content;

    public CouponContainer(Context context) {
        super(context);
    }

    public CouponContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static CouponContainer inflate(ViewGroup parent) {
        return (CouponContainer) ViewInflater.inflate(parent, R.layout.plaza_detail_coupon_container);
    }

    /**
     * Runs only after XML inflation has added the children, so the getters return null for an
     * instance built with new.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The cast requires the layout's title bar id to be a PlazaTitleBar; a missing id leaves
        // the field null.
        titleBar = (PlazaTitleBar) findViewById(R.id.plaza_title_bar);
        content = (LinearLayout) findViewById(R.id.plaza_coupon_container_content);
    }

    public PlazaTitleBar getPlazaCouponContainerTitle() {
        return titleBar;
    }

    public LinearLayout getPlazaCouponContainerContent() {
        return content;
    }

    @Override
    public View getView() {
        return this;
    }
}
