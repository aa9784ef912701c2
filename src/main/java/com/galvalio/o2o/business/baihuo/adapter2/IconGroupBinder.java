/*
 * Shows a paged group of plaza icons. The view is hidden when the item is null or has no support
 * buttons. Otherwise it is made visible and gets a new PlazaIconAdapter over those buttons and the
 * plaza info.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.content.Context;
import android.view.View;

import com.galvalio.o2o.business.baihuo.adapter.PlazaIconAdapter;
import com.galvalio.o2o.business.baihuo.grid.ViewBinder;
import com.galvalio.o2o.business.baihuo.model.PlazaHeaderItem;
import com.galvalio.o2o.business.baihuo.view.IconViewPagerGroup;
import com.mirero.base.utils.CollectionUtils;

public class IconGroupBinder implements ViewBinder<IconViewPagerGroup, PlazaHeaderItem> {

    @Override
    public void bind(IconViewPagerGroup view, PlazaHeaderItem item) {
        Context context = view.getContext();
        // Hiding here keeps a reused view from showing an earlier item's icons.
        if (item == null || CollectionUtils.isEmpty(item.getSupportBtns())) {
            view.setVisibility(View.GONE);
            return;
        }


        view.setVisibility(View.VISIBLE);
        // A new adapter is made on every bind, so nothing from the previous item's adapter carries
        // over.
        PlazaIconAdapter iconAdapter = new PlazaIconAdapter(context, item.getSupportBtns());
        iconAdapter.setPlazaInfo(item.getPlazaInfo());
        view.getRecyclerView().setAdapter(iconAdapter);
    }

}
