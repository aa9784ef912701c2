/*
 * Binds a coupon model to a spend-list row. Rows with an empty item id have their image, amount
 * and description hidden. Other rows are filled in and get a CoinSpendItemClickListener. On click,
 * that listener calls back into openExchangePage to show the exchange H5 page for the row's model.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.model.CoinSpendCouponModel;
import com.galvalio.o2o.business.coin.mvc.view.CoinSpendListItemView;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.mirero.mvc.BaseBinder;

/**
 * 兑换优惠券
 **/
public class CoinSpendBinder extends BaseBinder<CoinSpendListItemView, CoinSpendCouponModel> {
    @Override
    public void bind(final CoinSpendListItemView view, final CoinSpendCouponModel model) {
        // TextUtils.isEmpty treats both null and "" as empty, so either item id hides the three
        // child views.
        if(TextUtils.isEmpty(model.getItemId())){
            view.getFivImage().setVisibility(View.GONE);
            view.getTvAmount().setVisibility(View.GONE);
            view.getTvDes().setVisibility(View.GONE);
        }else{
            view.getFivImage().setVisibility(View.VISIBLE);
            view.getTvAmount().setVisibility(View.VISIBLE);
            view.getTvDes().setVisibility(View.VISIBLE);
            // The image is loaded from fieldEx, with home_image_default as the placeholder
            // drawable.
            view.getFivImage().loadImage(model.getFieldEx(), R.drawable.home_image_default);
            // A new listener is made on every bind and captures this binder and the current model,
            // so a clicked row acts on the model it was last bound to.
            view.setOnClickListener(new CoinSpendItemClickListener(this, model));
            view.getTvDes().setText(model.getName());
            view.getTvAmount().setText(String.valueOf(model.getAmount()));
        }
    }

    /**
     * Called from CoinSpendItemClickListener.handleClick. The URL is built from contentId, itemId,
     * itemType turned into a string (for example 3 becomes "3") and name, in that order.
     */
    void openExchangePage(Context context, CoinSpendCouponModel model) {
        ShadowH5Activity.launch(
                context,
                H5Pages.COIN_EXCHAGNE_COUPON.getUrl(model.getContentId(), model.getItemId(), String.valueOf(model.getItemType()),
                        model.getName()));
    }

}
