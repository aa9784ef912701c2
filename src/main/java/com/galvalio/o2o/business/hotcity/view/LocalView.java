/*
 * Row view for the located city. inflate casts the root of its layout, so that root must be a
 * LocalView. onFinishInflate then caches the city TextView returned by getTvLocalCity, and
 * setRefreshIcon shows or hides a refresh icon on the right of a TextView.
 */
package com.galvalio.o2o.business.hotcity.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;

/**
 * 本地定位view
 * 
 */
public class LocalView extends LinearLayout {

    private TextView localCityView;

    public LocalView(Context context) {
        super(context);
    }

    public LocalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static LocalView inflate(ViewGroup parent) {
        return (LocalView) ViewUtils.newInstance(parent, R.layout.fragment_hot_city_local_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The field stays null on a view built by a constructor alone, because only inflation
        // calls onFinishInflate.
        localCityView = (TextView) findViewById(R.id.tv_lng_city);
    }

    public TextView getTvLocalCity() {
        return localCityView;
    }

    /**
     * 控制定位文本右边的刷新图标
     * 
     * @param isShow
     */
    public void setRefreshIcon(boolean isShow, TextView localCityView) {
        Drawable refreshDrawable = null;
        if (isShow == true) {
            refreshDrawable = getResources().getDrawable(R.drawable.refresh);
            // setCompoundDrawables draws at the drawable's own bounds, and a drawable with empty
            // bounds draws nothing, so the bounds are set to its minimum size.
            refreshDrawable.setBounds(0, 0, refreshDrawable.getMinimumWidth(), refreshDrawable.getMinimumHeight());
        }
        // Acts on the TextView passed in, not the cached field; when isShow is false all four
        // drawables are set to null, which also clears any left, top or bottom icon.
        localCityView.setCompoundDrawables(null, null, refreshDrawable, null);
    }

}
