/*
 * Coupon list adapter that hands itself to each MovieCouponVoucherController, through which a
 * binder can reach the owning fragment with getFragment.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.movie.fragment.MoviePromotionCouponFragment;
import com.galvalio.movie.mvc.controller.MovieCouponVoucherController;
import com.galvalio.movie.mvc.view.MovieCouponVoucherContainer;
import com.galvalio.o2o.business.trade.mvc.model.SelectableCoupon;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 电影优惠列表
 */
public class MoviePromotionCouponAdapter extends BaseListAdapter<SelectableCoupon> {

    /**
     * Set once in the constructor and only read back through getFragment.
     */
    private MoviePromotionCouponFragment fragment;
    public MoviePromotionCouponAdapter(MoviePromotionCouponFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return MovieCouponVoucherContainer.newInstance(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new MovieCouponVoucherController(this);
    }
    
    public MoviePromotionCouponFragment getFragment() {
        return fragment;
    }


}
