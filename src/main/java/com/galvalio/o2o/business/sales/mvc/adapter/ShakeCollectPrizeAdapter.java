/*
 * Lists ShakeCollectPrizeItemModel entries. createViewProvider inflates a
 * ShakeCollectPrizeListItemView under the parent, and createBinder hands back a new
 * ShakeCollectPrizeItemController. Since neither override reads viewType, all rows share one view
 * type and one binder kind.
 */
package com.galvalio.o2o.business.sales.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.sales.model.ShakeCollectPrizeItemModel;
import com.galvalio.o2o.business.sales.mvc.holder.ShakeCollectPrizeItemController;
import com.galvalio.o2o.business.sales.mvc.view.ShakeCollectPrizeListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 
 * @title 收集类奖品类型适配器
 * 
 */
public class ShakeCollectPrizeAdapter extends BaseListAdapter<ShakeCollectPrizeItemModel> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return ShakeCollectPrizeListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new ShakeCollectPrizeItemController();
    }
}
