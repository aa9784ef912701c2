/*
 * Supplies the pages of an advertisement carousel: each page is a new AdvertiseItemView, and
 * binding gives it a fixed minimum size and hands the item's data to an AdvertiseBinder. The base
 * pager adapter drives creation and binding with each page's position and item.
 */
package com.galvalio.o2o.business.appliance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.banner.item.AdvertiseBinder;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseItemView;
import com.galvalio.o2o.business.classic.adapter.base.BasePagerAdapter;
import com.galvalio.o2o.business.classic.adapter.base.ItemViewHolder;
import com.galvalio.o2o.business.classic.model.AdvertiseItem;
import com.mirero.base.utils.ScreenUtils;

/**
 * 广告轮播的Adapter
 *
 */
public class AdvertisePagerAdapter extends BasePagerAdapter<AdvertiseItem> {
    @Override
    protected View createItemView(final LayoutInflater inflater, final int position, final ViewGroup container) {
        return AdvertiseItemView.newInstance(container);
    }

    @Override
    protected void bindItemView(final int position, final AdvertiseItem item, final ItemViewHolder viewHolder, final ViewGroup container) {
        // The minimum size is a fixed 360 by 112.5 dp banner converted to pixels; at 2 pixels per
        // dp this gives 720 by 225.
        int width = ScreenUtils.dpToPx(360f, getContext());
        int height = ScreenUtils.dpToPx(112.5f, getContext());
        viewHolder.getView().setMinimumWidth(width);
        viewHolder.getView().setMinimumHeight(height);

        // The cast relies on createItemView having built an AdvertiseItemView for every page.
        new AdvertiseBinder().bind((AdvertiseItemView)viewHolder.getView(), item.getData());
    }

    protected AdvertisePagerAdapter() {
        super(null);
    }
}
