/*
 * Fills one new-user item view with name, picture, original and sale prices, then attaches a click
 * listener that opens the item's detail page. The ad id is kept from construction.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.grid.ViewBinder;
import com.galvalio.o2o.business.baihuo.helper.PriceFormatter;
import com.galvalio.o2o.business.baihuo.view.NewUserItemView;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;

/**
 * 新人专享商品控制器 
 *
 */
public class NewUserItemBinder implements ViewBinder<NewUserItemView, GoodsModel> {
    private String adId;

    public NewUserItemBinder(String adId) {
        this.adId = adId;
    }

    @Override
    public void bind(final NewUserItemView view, final GoodsModel model) {
        Context context = view.getContext();
        view.getTitleView().setText(model.getGoodsName());
        view.getPicture().loadImage(model.getGoodsPic(), R.drawable.default_photo_small);
        view.getOriginalPrice().setText(context.getResources().getString(R.string.yuan, PriceFormatter.formatPrice("" + model.getOriPrice())));
        // Strikes the original price through by setting a flag on the text paint rather than by
        // using a span.
        view.getOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        view.getSalePrice().setText(context.getResources().getString(R.string.yuan, PriceFormatter.formatPrice("" + model.getFinalPrice())));

        // The original price is hidden when the final price is not lower; a final price of 80
        // against 100 shows it, and 100 against 100 hides it. The explicit VISIBLE restores it on
        // a view that was bound earlier with it hidden.
        if (model.getFinalPrice() >= model.getOriPrice()) {
            view.getOriginalPrice().setVisibility(View.GONE);
        } else {
            view.getOriginalPrice().setVisibility(View.VISIBLE);
        }
        
        // NewUserController sets its own listener right after this, which replaces this one on
        // that path.
        view.setOnClickListener(new NewUserItemClickListener(this, model));
    }
}
