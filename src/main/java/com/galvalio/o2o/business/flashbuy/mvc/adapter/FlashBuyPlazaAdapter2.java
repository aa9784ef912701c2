/*
 * Lists the GoodsModel entries of one plaza item. Each entry is shown by a
 * PlazaFlashBuyNewItemView and bound by a FlashBuyPlazaBinder2 that receives the adapter's plaza
 * item.
 */
package com.galvalio.o2o.business.flashbuy.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyPlazaItemModel;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.flashbuy.mvc.binder.FlashBuyPlazaBinder2;
import com.galvalio.o2o.business.flashbuy.mvc.view.PlazaFlashBuyNewItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.List;

public class FlashBuyPlazaAdapter2 extends BaseListAdapter<GoodsModel> {
    /**
     * Handed to each binder in createBinder; set it before binding starts, since the binder reads
     * its ad info without a null check.
     */
    private FlashBuyPlazaItemModel plazaItem;
    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return PlazaFlashBuyNewItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        FlashBuyPlazaBinder2 binder = new FlashBuyPlazaBinder2();
        binder.setPlazaItem(plazaItem);
        return binder;
    }
    /**
     * Only forwards to setData, so the list is handled the way the base adapter handles data.
     */
    public void setGoodsList(List<GoodsModel> goodsList) {
        setData(goodsList);
    }

    public void setPlazaItem(FlashBuyPlazaItemModel plazaItem) {
        this.plazaItem = plazaItem;
    }
}
