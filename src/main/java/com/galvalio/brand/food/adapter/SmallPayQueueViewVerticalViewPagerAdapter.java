/*
 * Pager adapter for payment models. Each page is a newly inflated
 * SmallPayQueueViewScrollableContent bound by its own SmallPayQueueScrollableContentController.
 */
package com.galvalio.brand.food.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.brand.food.model.FoodPaymentModel;
import com.galvalio.brand.food.mvc.controller.SmallPayQueueScrollableContentController;
import com.galvalio.brand.food.mvc.view.SmallPayQueueViewScrollableContent;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class SmallPayQueueViewVerticalViewPagerAdapter extends BasePagerAdapter<FoodPaymentModel> {

    @Override
    protected ViewProvider createPageView(ViewGroup parent, int position) {
        return SmallPayQueueViewScrollableContent.inflate(parent);
    }

    @Override
    protected BaseBinder createPageBinder(int position) {
        // A new controller for each page.
        return new SmallPayQueueScrollableContentController();
    }
}
