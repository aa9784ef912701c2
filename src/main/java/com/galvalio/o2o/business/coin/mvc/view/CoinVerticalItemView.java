/*
 * Provides a vertically arranged coin item as a LinearLayout that serves as its own ViewProvider,
 * so callers get the same instance back from getView. Its three constructors only pass through to
 * LinearLayout.
 */
package com.galvalio.o2o.business.coin.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mirero.mvc.ViewProvider;

/**
 * 飞币页面－－－－竖向排列item
 */
public class CoinVerticalItemView extends LinearLayout implements ViewProvider{
    public CoinVerticalItemView(Context context) {
        super(context);
    }

    public CoinVerticalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoinVerticalItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {

    }

    @Override
    public View getView() {
        return this;
    }
}
