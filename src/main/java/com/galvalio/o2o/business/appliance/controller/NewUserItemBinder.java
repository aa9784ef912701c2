/*
 * Fills one product item view in the new-user row with its name, picture and prices. The original
 * price is struck through with a paint flag and is visible only when it is above the final price.
 * The binder also sets an ItemClickListener for purchase clicks, and any later setOnClickListener
 * call on the view replaces it.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appliance.controller.binder.ItemBinder;
import com.galvalio.o2o.business.appliance.helper.PriceFormatter;
import com.galvalio.o2o.business.baihuo.view.NewUserItemView;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;

/**
 * Description：新人专享子项目Controller
 */
public class NewUserItemBinder implements ItemBinder<NewUserItemView, GoodsModel> {

    /**
     * Stored from the constructor; bind does not read it.
     */
    private String adId;

    public NewUserItemBinder(String m_adId) {
        this.adId = m_adId;
    }

    @Override
    public void bind(NewUserItemView view, GoodsModel model) {
        Context context = view.getContext();
        view.getTitleView().setText(model.getGoodsName());
        view.getPicture().loadImage(model.getGoodsPic(), R.drawable.default_photo_small);
        view.getOriginalPrice().setText(context.getResources().getString(R.string.yuan, PriceFormatter.formatPrice(model.getOriPrice() + "")));
        // Setting the paint flag, rather than a span, keeps the strike-through across later
        // setText calls on this view.
        view.getOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        view.getSalePrice().setText(context.getResources().getString(R.string.yuan, PriceFormatter.formatPrice(model.getFinalPrice() + "")));
        // Visibility is set on both branches, so the outcome does not depend on the view's earlier
        // state. For example, a final price of 99 with an original of 129 keeps the original
        // visible, while 129 with 129 hides it.
        if(model.getFinalPrice() >= model.getOriPrice()) {
            view.getOriginalPrice().setVisibility(View.GONE);
        } else {
            view.getOriginalPrice().setVisibility(View.VISIBLE);
        }
        view.setOnClickListener(new ItemClickListener(this, model));
    }

}
