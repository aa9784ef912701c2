/*
 * Binds one plaza's flash-buy block. bind hands the plaza model to the header view and fills the
 * goods grid with a new adapter, then registers this binder as the grid's click listener. bind
 * also keeps the plaza, its id and its goods list in fields. onItemClick reads those fields to log
 * the click and open the flash-buy screen for the tapped goods, so a click is resolved against the
 * last non-null item bound.
 */
package com.galvalio.o2o.business.flashbuy.mvc.binder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.flashbuy.activity.FlashBuyMainActivity;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyPlazaItemModel;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.flashbuy.mvc.adapter.FlashBuyPlazaAdapter2;
import com.galvalio.o2o.business.flashbuy.mvc.view.PlazaInfoFashbuyItemContainerNew;
import com.galvalio.o2o.business.flashbuy.mvc.view.PlazaInfoFlashBuyItemNewView;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyStatistics;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseBinder;

import java.util.List;

@NBSInstrumented
public class FlashBuyPlazaBinder extends BaseBinder<PlazaInfoFashbuyItemContainerNew, FlashBuyPlazaItemModel> implements AdapterView.OnItemClickListener {
    
    /**
     * This is the same list instance given to the adapter in bind, which is why a grid position
     * can index it directly.
     */
    private List<GoodsModel> goodsList;
    private FlashBuyPlazaItemModel plazaItem;
    private String plazaId;
    
    /**
     * 绑定Plaza数据
     */
    @Override
    public void bind(PlazaInfoFashbuyItemContainerNew container, FlashBuyPlazaItemModel item) {
        // A null item changes nothing: the earlier fields, adapter and click listener stay in
        // place.
        if (item != null) {
            plazaId = item.getPlazaId();
            this.plazaItem = item;
            PlazaInfoFlashBuyItemNewView plazaInfoItemView = container.getPlazaInfoFlashBuyItemView();
            plazaInfoItemView.bindModel(item);

            //grid
            goodsList = item.getList();
            // A new adapter is built on every bind rather than reused, and it receives both the
            // plaza and its goods.
            FlashBuyPlazaAdapter2 adapter = new FlashBuyPlazaAdapter2();
            adapter.setPlazaItem(item);
            adapter.setGoodsList(goodsList);
            GridView gridView = container.getGoodsGridView();
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(this);
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The grid position is used directly as an index into goodsList; a null entry is skipped
        // without logging or navigating.
        GoodsModel model = goodsList.get(position);
        if (model != null) {
            FlashBuyStatistics.logPlazaGoodsClick(model,plazaId);
            // Opens the main flash-buy screen for this plaza's ad in the current city and passes
            // the tapped goods' id so that goods can be preselected.
            FlashBuyMainActivity.launch(view.getContext(), plazaItem.getAdInfo().getAdId(), PlazaManager.getInstance().getCurrentCityId(), plazaItem.getPlazaId(), plazaItem.getPlazaName(), model.getId());
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
