/*
 * Supplies the pages of an advertisement pager. The base class asks for one view per page and then
 * binds it by position. Each page is built by AdvertiseItemView.create, and binding sizes that
 * view and hands the item's data to an AdvertiseBinder.
 */
package com.galvalio.o2o.business.classic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.banner.item.AdvertiseBinder;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseItemView;
import com.galvalio.o2o.business.classic.adapter.base.BasePagerAdapter;
import com.galvalio.o2o.business.classic.adapter.base.ItemViewHolder;
import com.galvalio.o2o.business.classic.model.AdvertiseItem;
import com.mirero.base.utils.ScreenUtils;

public class AdvertisePagerAdapter extends BasePagerAdapter<AdvertiseItem> {
    @Override
    protected View createItemView(LayoutInflater inflater, int viewType, ViewGroup parent) {
        return AdvertiseItemView.create(parent);
    }

    @Override
    protected void bindItemView(int position, AdvertiseItem dataItem, ItemViewHolder viewHolder, ViewGroup container) {
        // The minimum size comes from 360 by 112.5 passed through dpToPx with the adapter's
        // context, which keeps a 3.2 to 1 shape.
        int width = ScreenUtils.dpToPx(360.0f, getContext());
        int height = ScreenUtils.dpToPx(112.5f, getContext());
        
        viewHolder.getItemView().setMinimumWidth(width);
        viewHolder.getItemView().setMinimumHeight(height);
        
        // The cast holds only because createItemView builds every page with
        // AdvertiseItemView.create.
        new AdvertiseBinder().bind((AdvertiseItemView) viewHolder.getItemView(), dataItem.getData());
    }

    protected AdvertisePagerAdapter() {
        super(null);
    }
}
