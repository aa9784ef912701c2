/*
 * Supplies the adapter for a city list: each row view comes from CityItemView.inflate and is
 * filled by a CityItemBinder. The viewType argument is ignored, so every row uses the same layout
 * and binder.
 */
package com.galvalio.o2o.business.hotcity.c.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.hotcity.c.binder.CityItemBinder;
import com.galvalio.o2o.business.hotcity.model.CityItem;
import com.galvalio.o2o.business.plaza.mvc.view.CityItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CityListAdapter extends BaseListAdapter<CityItem>{

    @Override
    protected ViewProvider createHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the row can pick up that parent's layout params.
        return CityItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new CityItemBinder();
    }

}
