/*
 * Wraps a horizontally sliding list that shows a plaza's limited-time sale items, inflated from
 * its layout by create. The list is looked up in onFinishInflate and handed out through
 * getStillistView, and callers attach adapters and data to it. Until inflation finishes, that
 * getter returns null.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.sliding.SlidingHorizontalListView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 广场的限购
 */
public class PlazaFlashBuyView extends RelativeLayout implements ViewProvider {
    private SlidingHorizontalListView horizontalListView;
    public PlazaFlashBuyView(Context context) {
        super(context);
    }

    public PlazaFlashBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PlazaFlashBuyView create(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.plaza_flashbuy_horizontal_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The cast assumes the flash_horizontal child in the layout is a
        // SlidingHorizontalListView; any other type there fails with ClassCastException.
        horizontalListView = (SlidingHorizontalListView) findViewById(R.id.flash_horizontal);
    }
    public SlidingHorizontalListView getStillistView() {
        return horizontalListView;
    }
}
