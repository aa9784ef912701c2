/*
 * Lists plaza coupon entries: CouponItemView supplies each row and a fresh CouponViewBinder binds
 * it. getItem delegates to getItemAt, which tags the item with its position as it is read.
 */
package com.galvalio.o2o.business.plaza.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.plaza.click.CouponViewBinder;
import com.galvalio.o2o.business.plaza.model.PlazaCouponsModel;
import com.galvalio.o2o.business.plaza.mvc.view.CouponItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * <pre>
 *  desc   : 优惠券和活动数据Adapter
 * </pre>
 */
public class CouponsAdapter extends BaseListAdapter {


    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }


    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return CouponItemView.inflate(parent);
    }



    /**
     * Fetches via the base getItem rather than this class's override, which would recurse. Writes
     * the zero-based position as a string into the public index field, e.g. position 2 gives "2".
     */
    public PlazaCouponsModel.PlazaCouponsData.CouponsItem getItemAt(int position) {
        PlazaCouponsModel.PlazaCouponsData.CouponsItem item = (PlazaCouponsModel.PlazaCouponsData.CouponsItem) super.getItem(position);
        item.index = String.valueOf(position);
        return item;
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new CouponViewBinder();
    }


}
