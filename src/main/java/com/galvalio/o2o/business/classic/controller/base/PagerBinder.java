/*
 * Binds a pager model onto a ViewPagerContainer. The adapter is created and attached on the first
 * bind and reused after that. Each bind pushes the model's items into it and sets the visibility
 * of the container and of its page indicator.
 */
package com.galvalio.o2o.business.classic.controller.base;

import android.content.Context;
import android.view.View;

import com.galvalio.o2o.business.classic.adapter.base.BasePagerAdapter;
import com.galvalio.o2o.business.classic.model.base.PagerModel;
import com.galvalio.o2o.business.classic.view.base.ViewPagerContainer;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public abstract class PagerBinder<M extends PagerModel, IModel> implements ViewBinder<ViewPagerContainer, M> {
    protected BasePagerAdapter<IModel> adapter;

    protected abstract BasePagerAdapter<IModel> createAdapter(Context context);

    @Override
    public void bind(ViewPagerContainer pagerContainer, M model) {
        Context context = pagerContainer.getContext();
        // Later binds skip this, so the adapter made from the first container's context stays in
        // use.
        if (this.adapter == null) {
            this.adapter = createAdapter(context);
            pagerContainer.getViewPager().setAdapter(this.adapter);
        }
        List itemList = model.getItems();
        // A null or empty list hides the whole pager container.
        if (CollectionUtils.isEmpty(itemList)) {
            pagerContainer.setVisibility(View.GONE);
            return;
        }
        pagerContainer.setVisibility(View.VISIBLE);
        this.adapter.setItems(itemList);
        // A single page needs no indicator; with two or more items the indicator is shown and
        // linked to the view pager.
        if (itemList.size() == 1) {
            pagerContainer.getPageIndicator().setVisibility(View.GONE);
            return;
        }
        pagerContainer.getPageIndicator().setVisibility(View.VISIBLE);
        pagerContainer.getPageIndicator().setViewPager(pagerContainer.getViewPager());
    }
}
