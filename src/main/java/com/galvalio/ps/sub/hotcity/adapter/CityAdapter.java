/*
 * Adapts a list of CityItem values into rows: each row view comes from CityItemView.inflate, and
 * each position gets a fresh CityItemHolder that writes the item's name into that view.
 */
package com.galvalio.ps.sub.hotcity.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.plaza.mvc.view.CityItemView;
import com.galvalio.ps.sub.hotcity.holder.CityItemHolder;
import com.galvalio.o2o.business.hotcity.model.CityItem;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CityAdapter extends BaseListAdapter<CityItem> {
    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return CityItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int position) {
        return new CityItemHolder();
    }
}
