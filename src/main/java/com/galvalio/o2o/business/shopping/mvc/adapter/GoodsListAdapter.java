/*
 * Supplies rows for GoodList items. Each row view is a GoodsListItemContainer inflated into the
 * parent and bound by a new GoodsListItemContainerController. viewType is ignored, so all rows
 * share one layout and binder type.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.shopping.entity.GoodList;
import com.galvalio.o2o.business.shopping.mvc.contorller.GoodsListItemContainerController;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsListItemContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class GoodsListAdapter extends BaseListAdapter<GoodList>
{

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType)
    {
        return GoodsListItemContainer.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType)
    {
        return new GoodsListItemContainerController();
    }
}
