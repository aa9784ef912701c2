/*
 * Single tab label in a second-level navigation bar, made of a title text and an underline
 * indicator that are found after inflation. setSelected picks one of two styles from HomeService's
 * home-support flag. One keeps the text size fixed and swaps colors from resources. The other
 * enlarges the selected text and leaves colors to the caller's setTextColor and
 * setBgIndicatorView.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2ocommon.ffservice.s.HomeService;

/**
 * 二级导航条view
 */
public class Home2TabItemView extends RelativeLayout {

    /**
     * 标签名称
     */
    private TextView titleView;

    /**
     * 标签下方线
     */
    private View indicatorView;

    public Home2TabItemView(Context context) {
        this(context, null);
    }

    public Home2TabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Home2TabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Every setter below uses these children, so calling one before inflation throws a
        // NullPointerException because the fields are still null.
        titleView = (TextView) findViewById(R.id.tv_name);
        indicatorView = findViewById(R.id.indicator_view);
    }


    public void setText(String tabName) {
        titleView.setText(tabName);
    }


    public void setTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setBgIndicatorView(int color) {
        indicatorView.setBackgroundColor(color);
    }

    @Override
    public void setSelected(boolean selected) {
        // The flag is read on every call, so a change in home support takes effect at the next
        // selection change.
        if (HomeService.getHomeService().isHomeSupported()) {
            setHome2Selected(selected);
        } else {
            titleView.setSelected(selected);
            if (selected) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_22));
                indicatorView.setVisibility(VISIBLE);
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.h3));
                // INVISIBLE rather than GONE keeps the indicator's space, so the tab keeps the
                // same height when selected and unselected.
                indicatorView.setVisibility(INVISIBLE);
            }
        }
    }

    private void setHome2Selected(boolean selected) {
        titleView.setSelected(selected);
        // In this style the text size stays at h3 in both states. The indicator color is reset on
        // every call, which overrides any color set earlier through setBgIndicatorView.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.h3));
        indicatorView.setBackgroundColor(getResources().getColor(R.color.home2_blog_text_selected));
        if(selected) {
            titleView.setTextColor(getResources().getColor(R.color.home2_blog_text_selected));
            indicatorView.setVisibility(VISIBLE);
        } else {
            titleView.setTextColor(getResources().getColor(R.color.home2_blog_text_unselected));
            indicatorView.setVisibility(INVISIBLE);
        }
    }
}
