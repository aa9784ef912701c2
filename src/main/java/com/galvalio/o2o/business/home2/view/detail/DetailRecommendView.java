/*
 * Binds a recommendation block after XML inflation: a heading label and a LinearLayout that
 * callers fill with entries. getView returns the block itself for ViewProvider consumers, and both
 * getters return null until inflation finishes.
 */
package com.galvalio.o2o.business.home2.view.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class DetailRecommendView extends LinearLayout implements ViewProvider{

    private TextView tvRecommend;
    /**
     * This is the container that callers add child views into; it stays null for code-built
     * instances.
     */
    private LinearLayout layout;

    public DetailRecommendView(Context context) {
        super(context);
    }

    public DetailRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailRecommendView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DetailRecommendView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvRecommend = (TextView) findViewById(R.id.tv_recommend);
        // findViewById searches this subtree depth-first, so the first content_layout found inside
        // this block is the one bound.
        layout = (LinearLayout) findViewById(R.id.content_layout);
    }

    public TextView getTvRecommend() {
        return tvRecommend;
    }

    public LinearLayout getLayout() {
        return layout;
    }

    /**
     * Returns this, the block root.
     */
    @Override
    public View getView() {
        return this;
    }
}
