/*
 * Classic restaurants section. Once inflated, it keeps a moreLayout container and a left and a
 * right ClassicRestaurantItemView, so a caller can fill two restaurants and the moreLayout area
 * through the getters. The one-argument constructor passes null attributes to the two-argument
 * one, which is the one the layout inflater calls.
 */
package com.galvalio.o2o.business.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * @Description : 餐饮版块-经典商户模块视图
 */
public class HomeClassicsRestaurantView extends RelativeLayout implements ViewProvider {
    private LinearLayout moreLayout;
    private ClassicRestaurantItemView leftItem;
    private ClassicRestaurantItemView rightItem;

    public HomeClassicsRestaurantView(Context context) {
        this(context, null);
    }

    public HomeClassicsRestaurantView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static HomeClassicsRestaurantView inflate(ViewGroup parent) {
        return (HomeClassicsRestaurantView)ViewInflater.inflate(parent, R.layout.layout_catering_classic_store);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Lookups are done inline here rather than in a separate initViews. The casts need
     * layout_store_pic_left and layout_store_pic_right to be ClassicRestaurantItemView elements,
     * or ClassCastException is thrown.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        moreLayout = (LinearLayout)findViewById(R.id.layout_top_right);
        leftItem = (ClassicRestaurantItemView)findViewById(R.id.layout_store_pic_left);
        rightItem = (ClassicRestaurantItemView)findViewById(R.id.layout_store_pic_right);
    }

    public LinearLayout getMoreLayout() {
        return moreLayout;
    }

    public ClassicRestaurantItemView getClassicRestaurantLeftItem() {
        return leftItem;
    }

    public ClassicRestaurantItemView getClassicRestaurantRightItem() {
        return rightItem;
    }
}
