/*
 * Handles taps on the floating drag entrance: it first reports the entrance click to the home
 * service's entrance manager, then opens a fixed H5 activity page.
 */
package com.galvalio.o2o.business.supermarket.fragment;

import android.view.View;

import com.galvalio.o2o.ffcommon.view.floatingview.DragImageView;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.galvalio.o2ocommon.ffservice.specialh5.SpecialH5Service;

class ShoppingZoneTabsDragClickListener implements DragImageView.DragClickListener {
    /**
     * Kept only to reach the hosting activity at click time.
     */
    private final ShoppingZoneTabsFragment fragment;

    ShoppingZoneTabsDragClickListener(ShoppingZoneTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HomeService.getHomeService().getEntranceManager().onEntranceClick();
        SpecialH5Service.getInstance().getSpecialH5().openUrl(fragment.getActivity(), H5Pages.ACTIVITY_615.getUrl());
    }
}
