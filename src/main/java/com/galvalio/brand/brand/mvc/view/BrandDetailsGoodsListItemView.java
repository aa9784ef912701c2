/*
 * List row that pairs a BrandDetailsMoreAndMoreView header with an AdaptiveGridView and a divider,
 * each found once after inflation and exposed by getters. The caller inflates the row from
 * brand_details_goods_list_item_view through inflate(parent) and fills the grid and header itself;
 * this class sets no data and no listeners.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.view.AdaptiveGridView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BrandDetailsGoodsListItemView extends LinearLayout implements ViewProvider {

    private BrandDetailsMoreAndMoreView modelAndMoreView;
    private AdaptiveGridView gridView;
    private View dividerLine;

    public BrandDetailsGoodsListItemView(Context context) {
        super(context);
    }

    public BrandDetailsGoodsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BrandDetailsGoodsListItemView inflate(ViewGroup parent) {
        return (BrandDetailsGoodsListItemView) ViewInflater.inflate(parent, R.layout.brand_details_goods_list_item_view);
    }

    /**
     * The fields stay null until this runs, so the getters return null on a row built with either
     * code constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        modelAndMoreView = (BrandDetailsMoreAndMoreView) findViewById(R.id.bimmv_model_and_more);
        gridView = (AdaptiveGridView) findViewById(R.id.gv_item);
        dividerLine = findViewById(R.id.divider_line);


    }

    public View getDividerLine() {
        return dividerLine;
    }

    public BrandDetailsMoreAndMoreView getModelAndMoreView() {
        return modelAndMoreView;
    }
    
    public AdaptiveGridView getGridView() {
        return gridView;
    }

    @Override
    public View getView() {
        return this;
    }

}
