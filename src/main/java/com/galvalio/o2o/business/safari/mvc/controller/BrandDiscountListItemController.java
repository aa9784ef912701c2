/*
 * Binds one store row of the member-discount list: name, phone, image, distance and the store's
 * discounts. bindDiscounts rebuilds the discount container on every bind and shows at most three
 * discounts until the model is marked expanded. The two click listeners attached here either
 * expand the row and notify the listener field, or open the store detail page.
 */
package com.galvalio.o2o.business.safari.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.safari.model.BrandDiscountListItemModel;
import com.galvalio.o2o.business.safari.model.BrandDiscountModel;
import com.galvalio.o2o.business.safari.mvc.view.BrandDiscountListItemView;
import com.galvalio.o2o.business.safari.mvc.view.BrandDiscountView;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * 品牌详情会员折扣列表Item controller
 *
 */
public class BrandDiscountListItemController extends BaseItemController<BrandDiscountListItemView, BrandDiscountListItemModel> {
    /**
     * Package-private so the "more" click listener can reach it. The adapter sets it through
     * setListener.
     */
    OnDataChangedListener listener;

    @Override
    public void bind(BrandDiscountListItemView view, BrandDiscountListItemModel model) {
        // A null model leaves the view exactly as it was last bound.
        if (model != null) {
            view.getBrandName().setText(model.getStoreName());
            view.getPhone().setText(model.getStoreTel());
            view.getStoreIcon().loadImage(model.getPic());
            bindDiscounts(view, model,model.isExpanded());
            if(TextUtils.isEmpty(model.getDistance())){
                view.getDistanceLayout().setVisibility(View.GONE);
            } else {
                view.getDistance().setText(model.getDistance());
                view.getDistanceLayout().setVisibility(View.VISIBLE);
            }

            // New listeners are attached on each bind, so they always hold the model currently
            // shown in this view.
            view.getBrandDiscountMore().setOnClickListener(new BrandDiscountListItemController$1(this, model));

            view.getStoreLayout().setOnClickListener(new BrandDiscountListItemController$2(this, model));
        }
    }

    public void bindDiscounts(BrandDiscountListItemView view, BrandDiscountListItemModel model,boolean expanded) {
        List<BrandDiscountModel> discounts = model.getActivity();
        // Cleared first because the row is bound again after expanding; without this, discount
        // rows would pile up.
        view.getDiscountContainer().removeAllViews();
        if(CollectionUtils.isEmpty(discounts)) {
            view.getBrandDiscountMore().setVisibility(View.GONE);
        } else {
            if(discounts.size() > 3&&!model.isExpanded()){
                view.getBrandDiscountMore().setVisibility(View.VISIBLE);
            } else {
                view.getBrandDiscountMore().setVisibility(View.GONE);
            }

              // Examples: five discounts collapsed give a count of 3 with "more" visible, while
              // expanded they give 5 with "more" hidden. Two discounts give 2 either way, with no
              // "more".
              int count = expanded?discounts.size(): Math.min(discounts.size(),3);
              for (int i=0;i < count;i++) {
                  BrandDiscountModel discount = discounts.get(i);
                  BrandDiscountView item = BrandDiscountView.inflate(view.getDiscountContainer());
                  new BrandDiscountViewController().bind(item, discount);
                  view.getDiscountContainer().addView(item);
              }
        }
    }

    public void setListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public static interface OnDataChangedListener {
        public void onDataChanged();
    }

}
