/*
 * Fills one scrollable pay/queue row with the payment model's subtitle and info text and attaches
 * a click listener. Null view or null model leaves the view untouched.
 */
package com.galvalio.brand.food.mvc.controller;

import com.galvalio.brand.food.model.FoodPaymentModel;
import com.galvalio.brand.food.mvc.view.SmallPayQueueViewScrollableContent;

public class SmallPayQueueScrollableContentController extends SafeBindingController<SmallPayQueueViewScrollableContent, FoodPaymentModel> {

    @Override
    public void bindView(SmallPayQueueViewScrollableContent contentView, FoodPaymentModel payModel) {
        if(contentView != null && payModel != null) {
            contentView.getTitleView().setText(payModel.getSubTitle());
            contentView.getInfoView().setText(payModel.getInfo());
            // Every bind installs a new listener, replacing the previous one and capturing this
            // payModel.
            contentView.setOnClickListener(new SmallPayQueueViewClickListener(this, payModel, contentView));
        }
    }
}
