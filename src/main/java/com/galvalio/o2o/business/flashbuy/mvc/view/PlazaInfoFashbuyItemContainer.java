/*
 * Container for one plaza block: a PlazaInfoFlashBuyItemView header above a GridView of goods. The
 * static inflate builds it from plazainfo_flashbuy_item_container, onFinishInflate finds both
 * children, and callers reach them through the two getters.
 */
package com.galvalio.o2o.business.flashbuy.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.HasView;
import com.mirero.base.utils.ViewInflater;

public class PlazaInfoFashbuyItemContainer extends LinearLayout implements HasView{
    public PlazaInfoFashbuyItemContainer(Context context) {
        super(context);
    }

    public PlazaInfoFashbuyItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * @DESC inflate布局
     * @param viewGroup
     * @return PlazaInfoFashbuyItemContainer
     */
    public static PlazaInfoFashbuyItemContainer inflate(ViewGroup viewGroup) {
        // The cast requires the layout's root element to be this class.
        return (PlazaInfoFashbuyItemContainer) ViewInflater.inflate(viewGroup, R.layout.plazainfo_flashbuy_item_container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both lookups happen after inflation, so on an instance not built from this layout the
        // getters return null.
        plazaInfoItemView = (PlazaInfoFlashBuyItemView) findViewById(R.id.plaza_info_flashbuy_item);
        goodsGridView = (GridView) findViewById(R.id.list);
    }

    @Override
    public View getView() {
        return this;
    }

    private PlazaInfoFlashBuyItemView plazaInfoItemView;
    private GridView goodsGridView;

    public PlazaInfoFlashBuyItemView getPlazaInfoFlashBuyItemView() {
        return plazaInfoItemView;
    }

    public GridView getGoodsGridView() {
        return goodsGridView;
    }
}
