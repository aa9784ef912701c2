/*
 * The scrolling body of the spec choice panel: onFinishInflate finds the container for attribute
 * rows, the store panel and a CountView, and the getters hand them to callers that fill them.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.galvalio.o2o.business.shopping.view.CountView;
import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;

/**
 * As a ScrollView it may hold only one direct child, so the three views found below must be
 * descendants of that child in the layout.
 */
public class GoodsSpecChooseMainLayout extends ScrollView implements ViewProvider {

    private LinearLayout attrsLayout;
    private CountView countView;
    private RelativeLayout storePanel;
    
    public GoodsSpecChooseMainLayout(Context context) {
        super(context);
    }
    
    public GoodsSpecChooseMainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        attrsLayout = (LinearLayout) findViewById(R.id.goods_spec_choose_main_layout_attrs);
        storePanel = (RelativeLayout) findViewById(R.id.goods_spec_choose_main_layout_store_panel);
        countView = (CountView) findViewById(R.id.goods_spec_choose_main_layout_calculate);
    }

    /**
     * Returns the layout's own LinearLayout for attributes; it is null until inflation ends.
     */
    public LinearLayout getAttrsLayout() {
        return attrsLayout;
    }

    public CountView getCountView() {
        return countView;
    }

    public RelativeLayout getStorePanel() {
        return storePanel;
    }

    @Override
    public View getView() {
        return this;
    }
}
