/*
 * Builds the pay/queue entrance area inside a vertical layout from a keyword-search model. When
 * both the pay and queue lists have entries, it builds a horizontal row of two small views split
 * by a 1-pixel divider, with pay on the left and queue on the right. Each small view gets its own
 * click listener and a vertical pager over its list. When only one list has entries, it shows one
 * large view with a looping pager and a listener that chooses the destination from the model.
 * Every pager is registered with the shared auto-scroller, and a divider is appended last.
 */
package com.galvalio.brand.food.mvc.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.brand.R;
import com.galvalio.brand.food.adapter.SmallPayQueueViewVerticalViewPagerAdapter;
import com.galvalio.brand.food.adapter.VerticalLoopViewPagerAdapter;
import com.galvalio.brand.food.catering.BannerAutoScroller;
import com.galvalio.brand.food.catering.FoodViewUtils;
import com.galvalio.brand.food.model.FoodKeyWordSearchModel;
import com.galvalio.brand.food.model.FoodPaymentModel;
import com.galvalio.brand.food.mvc.view.BigPayQueueView;
import com.galvalio.brand.food.mvc.view.SmallPayQueueView;
import com.galvalio.brand.food.mvc.view.VerticalLinearLayout;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

import java.util.List;

public class VerticalPayQueueContainerController extends BaseBinder<VerticalLinearLayout, FoodKeyWordSearchModel> {
    /**
     * Package-private so the click listeners in this package can read it for navigation.
     */
    Context context;
    private BannerAutoScroller pagerHelper;

    public VerticalPayQueueContainerController(Context context, BannerAutoScroller pagerHelper) {
        this.context = context;
        this.pagerHelper = pagerHelper;
    }

    @Override
    public void bind(VerticalLinearLayout parent, FoodKeyWordSearchModel model) {
        // The early return comes before removeAllViews, so when both lists are null or empty the
        // parent keeps its previous children and visibility.
        if (parent == null || model == null ||
                (CollectionUtils.isEmpty(model.getPayList()) && CollectionUtils.isEmpty(model.getQueueList()))) {
            return;
        }

        // Clearing first makes a repeated bind rebuild the area instead of appending a second
        // copy.
        parent.removeAllViews();
        parent.setVisibility(View.VISIBLE);

        if (!CollectionUtils.isEmpty(model.getPayList()) && !CollectionUtils.isEmpty(model.getQueueList())) {
            LinearLayout container = new LinearLayout(context);
            container.setOrientation(LinearLayout.HORIZONTAL);
            // A single params object is shared by both small views: height is 48dp converted to
            // pixels and weight is 1, so each half gets the same weight.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    Utils.dip2px(context, 48), 1);

            SmallPayQueueView payQueueView = SmallPayQueueView.inflate(container);
            payQueueView.setLayoutParams(layoutParams);
            container.addView(payQueueView);

            // Only the first entry's title goes in the fixed title view; the whole list feeds the
            // pager below.
            payQueueView.getTitleView().setText(model.getPayList().get(0).getTitle());
            payQueueView.getLogoView().setImageResource(R.drawable.food_pay_entrance_icon);
            payQueueView.setOnClickListener(new PayEntranceClickListener(this));

            SmallPayQueueViewVerticalViewPagerAdapter pagerAdapter = new SmallPayQueueViewVerticalViewPagerAdapter();
            pagerAdapter.setData(model.getPayList());
            payQueueView.getViewPager().setAdapter(pagerAdapter);
            // Registers the pager with the shared auto-scroller passed into the constructor.
            pagerHelper.addPager(payQueueView.getViewPager());


            View dvView = new View(context);
            dvView.setBackgroundColor(Color.parseColor("#ebebeb"));
            // The divider is 1 pixel wide, as tall as the row, and sits between the pay and queue
            // halves.
            LinearLayout.LayoutParams dvParams = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
            dvView.setLayoutParams(dvParams);
            container.addView(dvView);

            SmallPayQueueView payQueueView02 = SmallPayQueueView.inflate(container);
            payQueueView02.setLayoutParams(layoutParams);
            container.addView(payQueueView02);


            payQueueView02.getTitleView().setText(model.getQueueList().get(0).getTitle());
            payQueueView02.getLogoView().setImageResource(R.drawable.food_queue_entrance_icon);
            payQueueView02.setOnClickListener(new QueueEntranceClickListener(this));

            SmallPayQueueViewVerticalViewPagerAdapter pagerAdapter02 = new SmallPayQueueViewVerticalViewPagerAdapter();
            pagerAdapter02.setData(model.getQueueList());
            payQueueView02.getViewPager().setAdapter(pagerAdapter02);
            pagerHelper.addPager(payQueueView02.getViewPager());

            parent.addView(container);
        } else {
            // Exactly one list is non-empty here, because of the early return and the failed
            // both-lists test. So modelList is set by one of the two checks and is never null at
            // get(0).
            List<FoodPaymentModel> modelList = null;
            if (!CollectionUtils.isEmpty(model.getPayList())) {
                modelList = model.getPayList();
            }
            if (!CollectionUtils.isEmpty(model.getQueueList())) {
                modelList = model.getQueueList();
            }
            BigPayQueueView bigPayQueueView = BigPayQueueView.inflate(parent);
            bigPayQueueView.getTitleView().setText(modelList.get(0).getTitle());

            parent.addView(bigPayQueueView);
            // Receives the whole model and decides the navigation code when the view is clicked,
            // not here.
            bigPayQueueView.setOnClickListener(new BigPayQueueClickListener(this, model));

            VerticalLoopViewPagerAdapter pagerAdapter = new VerticalLoopViewPagerAdapter();
            pagerAdapter.setData(modelList);
            bigPayQueueView.getViewPager().setAdapter(pagerAdapter);

            pagerHelper.addPager(bigPayQueueView.getViewPager());
        }
        // Added after both layouts, so the divider is always the parent's last child.
        parent.addView(FoodViewUtils.createDividerView(context));
    }
}
