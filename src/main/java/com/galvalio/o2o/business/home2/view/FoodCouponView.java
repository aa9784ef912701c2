/*
 * Home-page food coupon module with two fixed coupon rows and a "more coupons" entry. create
 * inflates the module layout. onFinishInflate finds both rows, hides them, lists them in itemViews
 * in order and attaches the more-coupons click listener. setData then fills as many rows as there
 * are models, up to two, shows them, reports each shown coupon id to HomeStatTracker and gives
 * each row a click listener bound to its model.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.HomeFoodTicketModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页餐饮优惠券模块
 */
public class FoodCouponView extends LinearLayout implements ViewProvider {
    private FoodCouponItemView firstItem;
    private FoodCouponItemView secondItem;
    private View moreCouponView;
    /**
     * The first and second rows in display order; setData pairs model i with row i.
     */
    private List<FoodCouponItemView> itemViews;

    public FoodCouponView(Context context) {
        super(context);
    }

    public FoodCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static FoodCouponView create(Context context) {
        // The cast requires the root of food_coupon_view to be a FoodCouponView.
        return (FoodCouponView) ViewUtils.newInstance(context, R.layout.food_coupon_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        firstItem = (FoodCouponItemView) this.findViewById(R.id.item1);
        secondItem = ((FoodCouponItemView) this.findViewById(R.id.item2));
        // Both rows stay hidden until setData has models for them.
        firstItem.setVisibility(GONE);
        secondItem.setVisibility(GONE);
        itemViews = new ArrayList<>();
        itemViews.add(firstItem);
        itemViews.add(secondItem);
        moreCouponView = this.findViewById(R.id.more_coupon);
        moreCouponView.setOnClickListener(new FoodCouponView$1(this));
    }

    public List<FoodCouponItemView> getItemViews() {
        return itemViews;
    }

    @Override
    public View getView() {
        return this;
    }

    public void setData(List<HomeFoodTicketModel> mHomeFoodTicketModels) {
        // A null or empty list returns early, so the rows keep their current state, which means
        // hidden if setData has never had data.
        if (CollectionUtils.isEmpty(mHomeFoodTicketModels)) {
            return;
        }
        // Hiding every row first means a list shorter than the last one leaves no old row visible.
        for (FoodCouponItemView mItemView : itemViews) {
            if (mItemView != null) {
                mItemView.setVisibility(GONE);
            }
        }
        // The smaller of the list size and the row count. For example, 3 models fill 2 rows, and 1
        // model fills only the first row.
        int count = mHomeFoodTicketModels.size() >= itemViews.size() ? itemViews.size() : mHomeFoodTicketModels.size();
        for (int i = 0; i < count; i++) {
            HomeFoodTicketModel mHomeFoodTicketModel = mHomeFoodTicketModels.get(i);
            FoodCouponItemView mView = itemViews.get(i);
            mView.setData(mHomeFoodTicketModels.get(i));
            mView.setVisibility(VISIBLE);
            // Reported on every setData call, so binding the same list again reports each coupon
            // again.
            HomeStatTracker.trackHomeFoodRecomCouponSwitch(mHomeFoodTicketModel.getId());
            // Replaces any earlier listener on this row, so a click goes to the model bound last.
            mView.setOnClickListener(new FoodCouponView$2(this, mHomeFoodTicketModel));
        }
    }
}
