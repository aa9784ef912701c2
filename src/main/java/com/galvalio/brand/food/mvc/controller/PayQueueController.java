/*
 * Binds a payment row: the picture, the subtitle and, depending on the model's tag, either the
 * info text or the address with a location logo. A PayQueueController$1 handles clicks and
 * branches on the same tag.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.brand.food.model.FoodPaymentModel;
import com.galvalio.brand.food.mvc.view.PayQueueView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public class PayQueueController extends SafeBindingController {

    @Override
    public void bind(ViewProvider view, BaseModel obj) {
        bindView((PayQueueView) view, (FoodPaymentModel) obj);
    }

    public void bindView(PayQueueView view, FoodPaymentModel model) {
        if (view == null || model == null) {
            return;
        }

        view.getLogoView().loadImage(model.getPic());
        view.getNameView().setText(model.getSubTitle());
        // A tag switches the row from the info text to the address and shows the location logo. A
        // null or empty tag hides the logo, and the click handler uses the same test.
        if (model.getTag() == null || model.getTag().isEmpty()) {
            view.getAdressView().setText(model.getInfo());
            view.getLocationLogo().setVisibility(View.GONE);
        } else {
            view.getAdressView().setText(model.getAddress());
            view.getLocationLogo().setVisibility(View.VISIBLE);
        }
        view.setOnClickListener(new PayQueueController$1(this, model, view));
    }
}
