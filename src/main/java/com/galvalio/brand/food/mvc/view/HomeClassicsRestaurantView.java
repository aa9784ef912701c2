/*
 * A RelativeLayout block, inflated from layout_catering_classic_store, that gives other code a
 * "more" LinearLayout and a left and a right ClassicRestaurantItemView to fill. Create it through
 * inflate(parent). The child references are looked up only in onFinishInflate, so an instance
 * built with a constructor alone keeps them null.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class HomeClassicsRestaurantView extends RelativeLayout implements ViewProvider {

    private LinearLayout moreLayout;
    private ClassicRestaurantItemView classicLeftItem;
    private ClassicRestaurantItemView classicRightItem;

    public HomeClassicsRestaurantView(Context context) {
        this(context, null);
    }

    public HomeClassicsRestaurantView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast succeeds only if the root element of layout_catering_classic_store is this class.
     */
    public static HomeClassicsRestaurantView inflate(ViewGroup parent) {
        return (HomeClassicsRestaurantView) ViewInflater.inflate(parent, R.layout.layout_catering_classic_store);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each cast assumes the XML element with that id has that type, and a mismatch throws
        // ClassCastException during inflation. A missing id leaves the field null, and its getter
        // then returns null.
        moreLayout = (LinearLayout) findViewById(R.id.layout_top_right);
        classicLeftItem = (ClassicRestaurantItemView) findViewById(R.id.layout_store_pic_left);
        classicRightItem = (ClassicRestaurantItemView) findViewById(R.id.layout_store_pic_right);
    }

    public LinearLayout getMoreLayout() {
        return moreLayout;
    }

    public ClassicRestaurantItemView getClassicRestaurantLeftItem() {
        return classicLeftItem;
    }

    public ClassicRestaurantItemView getClassicRestaurantRightItem() {
        return classicRightItem;
    }
}
