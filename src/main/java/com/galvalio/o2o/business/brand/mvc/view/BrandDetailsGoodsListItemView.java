/*
 * Wraps a goods section of the brand-details page: a divider line, a title-and-more header view
 * and an adaptive grid of goods, all found once after XML inflation. Callers reach each part
 * through its getter and bind or show it; this class sets no data. A view built in code skips
 * onFinishInflate, so all three getters then return null.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.view.AdaptiveGridView;
import com.galvalio.brand.brand.mvc.view.BrandDetailsMoreAndMoreView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 品牌详情商品列表组件(模块View中又一全新的模块)
 * 
 */
public class BrandDetailsGoodsListItemView extends LinearLayout implements ViewProvider {

    /** 分隔线 */
    private View dividerLine;

    /** 更多模块视图(标题也在内) */
    private BrandDetailsMoreAndMoreView modelAndMoreView;

    /** 商品网格列表 */
    private AdaptiveGridView gridView;

    public BrandDetailsGoodsListItemView(Context context) {
        super(context);
    }

    public BrandDetailsGoodsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BrandDetailsGoodsListItemView inflate(ViewGroup parent) {
        // The layout root must be this class for the cast to succeed.
        BrandDetailsGoodsListItemView view = (BrandDetailsGoodsListItemView) ViewInflater.inflate(parent,
                R.layout.brand_details_goods_list_item_view);
        return view;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        modelAndMoreView = (BrandDetailsMoreAndMoreView) findViewById(R.id.bimmv_model_and_more);
        gridView = (AdaptiveGridView) findViewById(R.id.gv_item);
        // The divider is kept as a plain View, so any view type under divider_line works without a
        // cast.
        dividerLine = findViewById(R.id.divider_line);
    }

    /**
     * 获取分隔线
     */
    public View getDividerLine() {
        return dividerLine;
    }

    /**
     * 获取标题和更多视图
     */
    public BrandDetailsMoreAndMoreView getModelAndMoreView() {
        return modelAndMoreView;
    }

    /**
     * 获取商品网格视图
     */
    public AdaptiveGridView getGridView() {
        return gridView;
    }

}
