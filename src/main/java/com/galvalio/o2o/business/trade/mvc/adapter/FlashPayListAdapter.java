/*
 * Supplies rows for the flash-pay list. Views are inflated as FlashPayListItemView, and each
 * binder is a new FlashPayListPresenter built with the SearchArea given to the constructor.
 */
package com.galvalio.o2o.business.trade.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.trade.mvc.binder.FlashPayListPresenter;
import com.galvalio.o2o.business.trade.mvc.view.FlashPayListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class FlashPayListAdapter extends BaseListAdapter {

    /**
     * Fixed at construction and shared by every presenter this adapter creates; there is no
     * setter, so a different area needs a new adapter.
     */
    private SearchArea area;

    public FlashPayListAdapter(SearchArea area) {
        this.area = area;
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {
        return FlashPayListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int position) {
        return new FlashPayListPresenter(area);
    }
}
