/*
 * Footer line shown at the bottom of a list. It finds its text view after inflation and exposes it
 * so callers can set the message.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 列表底部提示语句
 */
public class NoMoreView extends LinearLayout implements ViewProvider {

    /**
     * Stays null until onFinishInflate runs, so a view built with the plain constructors and no
     * inflation returns null from the getter.
     */
    private TextView tvContent;

    public NoMoreView(Context context) {
        super(context);
    }

    public NoMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        initListeners();
    }

    private void initViews() {
        tvContent = (TextView)findViewById(R.id.tv_content);
    }

    private void initListeners() {

    }

    public TextView getTvContent() {
        return tvContent;
    }

    /**
     * Only swaps the stored reference; the view inside the layout is not replaced or removed.
     */
    public void setTvContent(TextView tvContent) {
        this.tvContent = tvContent;
    }

    @Override
    public View getView() {
        return this;
    }
}
