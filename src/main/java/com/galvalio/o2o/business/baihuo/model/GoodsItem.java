/*
 * Wraps a single goods data record as a list item of view type 10.
 */
package com.galvalio.o2o.business.baihuo.model;

import com.galvalio.o2o.business.baihuo.model.base.BaihuoItem;

public class GoodsItem implements BaihuoItem {
    private GoodsItemModel.Data goodsData;

    public GoodsItem(GoodsItemModel.Data goodsData) {
        this.goodsData = goodsData;
    }

    /**
     * Returns null for null input, so callers can skip the item without building it.
     */
    public static GoodsItem create(GoodsItemModel.Data itemData) {
        if (itemData == null) {
            return null;
        }
        return new GoodsItem(itemData);
    }

    @Override
    public int getViewType() {
        return 10;
    }

    public GoodsItemModel.Data getGoodsData() {
        return goodsData;
    }
}
