/*
 * Raw BaseListAdapter whose rows are GoodsSortItemView views made with create(parent). Each row is
 * bound by a new GoodsSortItemController whenever a binder is requested, and viewType is ignored.
 * The constructor sets queryType to SERVICE.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.search.type.QueryType;
import com.galvalio.o2o.business.shopping.mvc.contorller.GoodsSortItemController;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsSortItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class GoodsSortAdapter extends BaseListAdapter
{
    private QueryType queryType;

    public GoodsSortAdapter()
    {
        queryType = QueryType.SERVICE;
    }

    @Override
    protected BaseBinder createBinder(int viewType)
    {
        return new GoodsSortItemController();
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType)
    {
        return GoodsSortItemView.create(parent);
    }
}
