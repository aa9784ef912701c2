/*
 * View inflated from layout_catering_bottom_empty that keeps no child references. It returns
 * itself from getView, so everything it shows comes from that layout.
 */
package com.galvalio.o2o.business.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * @Description : 餐饮首页底部的空部分视图
 */
public class HomeBottomEmptyView extends RelativeLayout implements ViewProvider {
    /**
     * Passes null attributes, so a view made in code gets only the RelativeLayout defaults.
     */
    public HomeBottomEmptyView(Context context) {
        this(context, null);
    }

    public HomeBottomEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static HomeBottomEmptyView inflate(ViewGroup parent) {
        return (HomeBottomEmptyView)ViewInflater.inflate(parent, R.layout.layout_catering_bottom_empty);
    }

    @Override
    public View getView() {
        return this;
    }
}
