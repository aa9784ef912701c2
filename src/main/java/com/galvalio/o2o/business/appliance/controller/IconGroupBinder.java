/*
 * Shows a paged group of icon buttons from an IconGroupModel, or hides the view when there are
 * none.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.content.Context;
import android.view.View;

import com.galvalio.o2o.business.appliance.adapter.IconGroupAdapter;
import com.galvalio.o2o.business.appliance.controller.binder.ItemBinder;
import com.galvalio.o2o.business.appliance.model.IconGroupModel;
import com.galvalio.o2o.business.baihuo.view.IconViewPagerGroup;
import com.mirero.base.utils.CollectionUtils;

public class IconGroupBinder implements ItemBinder<IconViewPagerGroup, IconGroupModel> {

    @Override
    public void bind(IconViewPagerGroup view, IconGroupModel iconGroupModel) {
        Context context = view.getContext();
        // A null model or an empty button list hides the whole group and returns before the
        // adapter is touched.
        if (iconGroupModel == null || CollectionUtils.isEmpty(iconGroupModel.getSupportBtns())) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);
        // A new adapter is built on each bind and given the plaza info before it is set on the
        // RecyclerView.
        IconGroupAdapter adapter = new IconGroupAdapter(context, iconGroupModel.getSupportBtns());
        adapter.setPlazaInfo(iconGroupModel.getPlazaInfo());
        view.getRecyclerView().setAdapter(adapter);

    }


}
