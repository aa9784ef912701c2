/*
 * Pager adapter for payment models that gives each page a newly inflated PayQueueView and a new
 * PayQueueController to bind it. It differs from SmallPayQueueViewVerticalViewPagerAdapter only in
 * those two types.
 */
package com.galvalio.brand.food.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.brand.food.model.FoodPaymentModel;
import com.galvalio.brand.food.mvc.controller.PayQueueController;
import com.galvalio.brand.food.mvc.view.PayQueueView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class VerticalLoopViewPagerAdapter extends BasePagerAdapter<FoodPaymentModel> {

    @Override
    protected ViewProvider createPageView(ViewGroup parent, int position) {
        return PayQueueView.inflate(parent);
    }

    @Override
    protected BaseBinder createPageBinder(int position) {
        return new PayQueueController();
    }
}
