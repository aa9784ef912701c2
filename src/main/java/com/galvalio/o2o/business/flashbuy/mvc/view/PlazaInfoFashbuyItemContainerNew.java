/*
 * The outer view of one plaza block. After inflation it looks up the plaza header view and the
 * goods GridView, and the binder fetches both through the getters to bind the header and attach
 * the goods adapter.
 */
package com.galvalio.o2o.business.flashbuy.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * Plaza活动首页item
 */
public class PlazaInfoFashbuyItemContainerNew extends LinearLayout implements ViewProvider {

    private PlazaInfoFlashBuyItemNewView plazaInfoItemView;
    private GridView goodsGridView;
    
    public PlazaInfoFashbuyItemContainerNew(Context context) {
        super(context);
    }

    public PlazaInfoFashbuyItemContainerNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast needs this class as the layout's root element. The layout must also contain the
     * header with id plaza_info_flashbuy_item and the grid with id list; otherwise the getters
     * return null or the casts fail.
     */
    public static PlazaInfoFashbuyItemContainerNew inflate(ViewGroup parent) {
        return (PlazaInfoFashbuyItemContainerNew) ViewInflater.inflateFromParent(parent, R.layout.plazainfo_flashbuy_item_container_new);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        plazaInfoItemView = (PlazaInfoFlashBuyItemNewView) findViewById(R.id.plaza_info_flashbuy_item);
        goodsGridView = (GridView) findViewById(R.id.list);
    }

    @Override
    public View getView() {
        return this;
    }

    public PlazaInfoFlashBuyItemNewView getPlazaInfoFlashBuyItemView() {
        return plazaInfoItemView;
    }

    public GridView getGoodsGridView(){
        return goodsGridView;
    }

}
