/*
 * Title bar widget built from an inflated layout: after inflation it looks up its title text, back
 * arrow and left and right containers, and makes the left container navigate back on click.
 * Callers set the title by text or string resource and swap the content of either side container,
 * while the CustomTitleView methods and getView let hosts treat it as a pluggable title view.
 */
package com.galvalio.basecore.base.activity.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.R;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.ViewProvider;

/**
 * 通用标题栏组件
 **/
public class CommonNewTitleView extends RelativeLayout
        implements CustomTitleView, ViewProvider {
    
    
    protected TextView titleView;
    protected ImageView backArrowView;
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;

    public CommonNewTitleView(Context context) {
        super(context);
    }

    public CommonNewTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Child references are set only here, so every setter below requires the view to have been
     * inflated from a layout containing these ids.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.txt_common_title);
        backArrowView = (ImageView) findViewById(
                R.id.common_title_view_layout_left_arrow);
        leftContainer = (LinearLayout) findViewById(
                R.id.layout_title_left_container);
        rightContainer = (LinearLayout) findViewById(
                R.id.layout_title_right_container);
        // The listener sits on the whole left container, so a custom left view set later still
        // triggers back navigation unless it handles the click itself.
        setupLeftClick();
    }

    private void setupLeftClick() {
        // 点击左侧区域返回上一页
        leftContainer.setOnClickListener(new CommonNewTitleView$1(this));
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(int resId) {
        titleView.setText(ResourceUtils.getString(resId));
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * A null view is ignored and keeps the current content; otherwise the container is emptied
     * first, so it holds only the new view, and null layoutParams means the view's own or default
     * params.
     */
    @Override
    public void setLeftView(View view, ViewGroup.LayoutParams layoutParams) {
        if (view != null) {
            leftContainer.removeAllViews();
            if (layoutParams == null) {
                leftContainer.addView(view);
            } else {
                leftContainer.addView(view, layoutParams);
            }
        }
    }

    /**
     * Same replace-or-ignore rule as setLeftView, applied to the right container.
     */
    @Override
    public void setRightView(View view, ViewGroup.LayoutParams layoutParams) {
        if (view != null) {
            rightContainer.removeAllViews();
            if (layoutParams == null) {
                rightContainer.addView(view);
            } else {
                rightContainer.addView(view, layoutParams);
            }
        }
    }

    /**
     * Returns the container, not the view last passed to setRightView.
     */
    @Override
    public View getRightView() {
        return rightContainer;
    }

    public TextView getTitle(){
        return titleView;
    }

    public ImageView getBackImageView() {
        return backArrowView;
    }
}
