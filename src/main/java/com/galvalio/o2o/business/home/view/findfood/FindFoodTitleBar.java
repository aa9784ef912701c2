/*
 * A title bar holding three image views for back, map and me. They are found by id once the bar's
 * layout has been inflated and are returned by getters so callers can act on them. The bar has no
 * static inflate method, so its children are found only when it is declared in an inflated XML
 * layout.
 */
package com.galvalio.o2o.business.home.view.findfood;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;

/**
 * 
 * 描述： 发现美食title
 *
 */
public class FindFoodTitleBar extends RelativeLayout {

    private ImageView back;
    private ImageView map;
    private ImageView me;

    public FindFoodTitleBar(Context context) {
        super(context);
    }

    public FindFoodTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FindFoodTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // All three ids must be in the inflated subtree: a missing one leaves its getter returning
        // null, and a view that is not an ImageView throws ClassCastException here.
        super.onFinishInflate();

        back = (ImageView) findViewById(R.id.find_food_title_bar_back);
        map = (ImageView) findViewById(R.id.find_food_title_bar_map);
        me = (ImageView) findViewById(R.id.find_food_title_bar_me);
    }

    public ImageView getFindFoodTitleBarBack() {
        return back;
    }

    public ImageView getFindFoodTitleBarMap() {
        return map;
    }

    public ImageView getFindFoodTitleBarMe() {
        return me;
    }
}
