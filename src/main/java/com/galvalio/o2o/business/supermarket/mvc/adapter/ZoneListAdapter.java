/*
 * Lists shopping zones; each new ShoppingZoneListItemController receives the adapter's showMore
 * flag when it is created.
 */
package com.galvalio.o2o.business.supermarket.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.supermarket.model.ShoppingZoneListItemModel;
import com.galvalio.o2o.business.supermarket.mvc.controller.ShoppingZoneListItemController;
import com.galvalio.o2o.business.supermarket.mvc.view.ShoppingZoneListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class ZoneListAdapter extends BaseListAdapter<ShoppingZoneListItemModel> {
    private boolean showMore;
    /**
     * Only binders created after this call see the new value; binders already made keep the flag
     * they were built with.
     */
    public void setShowMore(boolean showMore){
        this.showMore = showMore;
    }
    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return ShoppingZoneListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new ShoppingZoneListItemController(showMore);
    }
}
