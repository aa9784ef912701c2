/*
 * A list adapter for regions. Each row is inflated through RegionItemView.inflate and filled by a
 * fresh RegionViewBinder, which writes the region name. The viewType argument is ignored by both
 * factories, so every row uses the same layout and binder.
 */
package com.galvalio.o2o.business.receiveaddress.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.receiveaddress.entity.Region;
import com.galvalio.o2o.business.receiveaddress.mvc.binder.RegionViewBinder;
import com.galvalio.o2o.business.receiveaddress.mvc.view.RegionItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class RegionAdapter<T extends Region> extends BaseListAdapter<Region> {

    public RegionAdapter() {
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return RegionItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new RegionViewBinder();
    }

}
