/*
 * Builds promotion activity rows for a coupon fragment. Each row is a
 * MoviePromotionActivitiesContainer bound by a PromotionActivitiesBinder, and that binder is given
 * this adapter. The adapter keeps the owning fragment so binders can reach it through getFragment.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.fragment.MoviePromotionCouponFragment;
import com.galvalio.movie.model.MovieOrderActivitiesModel;
import com.galvalio.movie.mvc.controller.PromotionActivitiesBinder;
import com.galvalio.movie.mvc.view.MoviePromotionActivitiesContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class MoviePromotionCouponAdapter2 extends BaseListAdapter<MovieOrderActivitiesModel.MovieOrderActivitiesInfo> {

    private MoviePromotionCouponFragment fragment;

    public MoviePromotionCouponAdapter2(MoviePromotionCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return MoviePromotionActivitiesContainer.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        // Each binder gets the adapter itself, which is how it reaches the fragment passed to the
        // constructor.
        return new PromotionActivitiesBinder(this);
    }

    public MoviePromotionCouponFragment getFragment() {
        return fragment;
    }

}
