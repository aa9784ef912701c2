/*
 * Lists campaign coupon items: rows are inflated from PlazaCouponItemView, and each gets a
 * CouponItemBinder built with the current enabled flag. getItem goes through getItemAt, so every
 * read stamps a position onto the item.
 */
package com.galvalio.o2o.business.plaza.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.campaign.model.CampaignDetailItemModel;
import com.galvalio.o2o.business.plaza.mvc.controller.CouponItemBinder;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaCouponItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 购物广场 优惠券
 */
public class CouponItemAdapter extends BaseListAdapter {

    /**
     * Handed to each CouponItemBinder when createController runs; changing it only affects binders
     * created afterwards.
     */
    private boolean enabled;
  

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return PlazaCouponItemView.inflate(parent);
    }


    /**
     * Reads through super.getItem because this class's getItem calls back here. The stored index
     * is one-based, e.g. position 0 gives 1.
     */
    public CampaignDetailItemModel getItemAt(int position) {
        CampaignDetailItemModel item = (CampaignDetailItemModel)super.getItem(position);
        item.setIndex(position + 1);
        return item;
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new CouponItemBinder(enabled);
    }
}
