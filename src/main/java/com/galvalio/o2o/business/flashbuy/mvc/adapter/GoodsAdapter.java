package com.galvalio.o2o.business.flashbuy.mvc.adapter;

import com.galvalio.o2o.business.flashbuy.model.GoodsModel;

import java.util.List;

/**
 * 秒杀商品列表 of one scene: the goods adapter with the list calls the list fragment uses.
 */
public class GoodsAdapter extends FlashBuyGoodsAdapter {

    @SuppressWarnings("unchecked")
    public List<GoodsModel> getGoodsList() {
        return getData();
    }

    /** Replaces the rows with the given goods (null means none) and refreshes. */
    @SuppressWarnings("unchecked")
    public void setGoodsList(List<GoodsModel> goodsList) {
        setData(goodsList);
    }

    /** Drops the rows; the fragment calls it before replacing the adapter for another scene. */
    public void release() {
        clearData();
    }
}
