/*
 * A view inflated from layout_catering_bottom_empty that binds no children and returns itself for
 * ViewProvider.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvalio.brand.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 餐饮首页的空白高度View
 * 
 */
public class HomeBottomEmptyView extends RelativeLayout implements ViewProvider {

    public HomeBottomEmptyView(Context context) {
        // Passes null attributes, so instances built in code and inflated ones go through the same
        // constructor.
        this(context, null);
    }

    public HomeBottomEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static HomeBottomEmptyView inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.layout_catering_bottom_empty);
    }

    @Override
    public View getView() {
        return this;
    }
}
