/*
 * Supplies the flash-sale goods list. Each row is a FlashBuyNewListItemView filled by a
 * FlashBuyListGoodsViewController, and every item read through getItem is stamped with its
 * one-based position. The scene info set on the adapter is handed to each controller when that
 * controller is created.
 */
package com.galvalio.o2o.business.flashbuy.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.flashbuy.model.FlashBuySceneInfo;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.flashbuy.mvc.binder.FlashBuyListGoodsViewController;
import com.galvalio.o2o.business.flashbuy.mvc.view.FlashBuyNewListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 
 * 秒杀商品列表 
 *
 */
public class FlashBuyGoodsAdapter extends BaseListAdapter {
    /**
     * Passed by reference to each controller in createBinder; set it before rows are bound,
     * because the controller reads its scene id during bind.
     */
    private FlashBuySceneInfo sceneInfo;

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {        
        return createItemView(parent, viewType);
    }
    
    @Override
    public Object getItem(int position) {
        return getGoodsItem(position);
    }

    protected FlashBuyNewListItemView createItemView(ViewGroup parent, int viewType) {
        return FlashBuyNewListItemView.inflate(parent);
    }

    public GoodsModel getGoodsItem(int position) {
        // The cast assumes the data list holds GoodsModel. The model is changed in place on every
        // read, so position 0 gives index 1 and position 4 gives index 5.
        GoodsModel model = (GoodsModel)super.getItem(position);
        model.setIndex(position + 1);//index从商品列表的第一个商品开始，依次加上1
        return model;
    }
    
    @Override
    protected BaseBinder createBinder(int viewType) {
        FlashBuyListGoodsViewController controller = new FlashBuyListGoodsViewController();
        controller.setSceneInfo(sceneInfo);
        return controller;
    }

    public void setSceneInfo(FlashBuySceneInfo info) {
        this.sceneInfo = info;
    }
}
