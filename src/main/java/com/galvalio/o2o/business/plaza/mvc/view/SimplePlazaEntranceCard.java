/*
 * Holds the simple plaza entrance card's two text lines, which are bound when the card is inflated
 * from a layout and handed to callers through getters. Unlike its sibling classes, it has no
 * static inflate helper.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 
 * 广场简版入口卡片
 *
 */
public class SimplePlazaEntranceCard extends LinearLayout implements ViewProvider {
    private TextView tvFirst;
    private TextView tvSecond;

    public SimplePlazaEntranceCard(Context context) {
        super(context);
    }

    public SimplePlazaEntranceCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // Both text views come from the inflated children, so they stay null if the card is
        // constructed in code.
        super.onFinishInflate();
        tvFirst = (TextView)findViewById(R.id.tv_first_simple_plaza);
        tvSecond = (TextView)findViewById(R.id.tv_second_simple_plaza);
    }
    
    public TextView getTvFirst() {
        return tvFirst;
    }
    
    public TextView getTvSecond() {
        return tvSecond;
    }

    @Override
    public View getView() {
        return this;
    }
}
