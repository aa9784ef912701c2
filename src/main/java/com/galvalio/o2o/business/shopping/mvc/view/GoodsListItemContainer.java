/*
 * Wraps one goods list row that holds a goods item view and a hot-brand view, and exposes both
 * children once inflation finishes.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class GoodsListItemContainer extends RelativeLayout implements ViewProvider {

    private GoodsListItemView itemView;
    private GoodsHotBrandView brandView;

    public GoodsListItemContainer(Context context) {
        super(context);
    }

    public GoodsListItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static GoodsListItemContainer inflate(ViewGroup parent) {
        // The cast requires the root element of layout_goods_container to be a
        // GoodsListItemContainer.
        return (GoodsListItemContainer) ViewInflater.inflate(parent, R.layout.layout_goods_container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both children are found only after inflation; getters return null before that or when an
        // id is absent from the layout.
        itemView = (GoodsListItemView) findViewById(R.id.item_view);
        brandView = (GoodsHotBrandView) findViewById(R.id.brand_view);
    }

    public GoodsListItemView getGoodsListItemView() {
        return itemView;
    }

    public GoodsHotBrandView getGoodsHotBrandView() {
        return brandView;
    }

    @Override
    public View getView() {
        return this;
    }
}
