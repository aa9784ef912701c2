/*
 * Binds a coupon model to a spent-list row. Rows with an empty item id are hidden entirely and
 * made non-clickable. Filled rows show the image, amount, unit and divider, and limitStatus
 * decides between showing a completion overlay and attaching a CoinSpentItemClickListener. That
 * listener later reads the context field and calls openExchangePage.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.model.CoinSpentCouponModel;
import com.galvalio.o2o.business.coin.mvc.view.CoinSpentListItemView;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.mirero.mvc.BaseBinder;

/**
 * 兑换优惠券
 **/
public class CoinSpentBinder extends BaseBinder<CoinSpentListItemView, CoinSpentCouponModel> {
    /**
     * Overwritten on every bind, so it holds the context of the most recently bound view.
     * CoinSpentItemClickListener reads it when routing to login.
     */
    Context context;
    @Override
    public void bind(final CoinSpentListItemView view, final CoinSpentCouponModel model) {
        context = view.getContext();
        // Null or "" item ids hide the root view as well as its children. Clearing the listener
        // stops a recycled blank row from reacting to taps.
        if(TextUtils.isEmpty(model.getItemId())){
            view.setVisibility(View.GONE);
            view.getFivImage().setVisibility(View.GONE);
            view.getTvAmount().setVisibility(View.GONE);
            view.getTvDes().setVisibility(View.GONE);
            view.getCoinUnit().setVisibility(View.GONE);
            view.getCouponFenge().setVisibility(View.GONE);
            view.getCompeletRl().setVisibility(View.GONE);
            view.setOnClickListener(null);
        }else{
            view.setVisibility(View.VISIBLE);
            view.getFivImage().setVisibility(View.VISIBLE);
            view.getTvAmount().setVisibility(View.VISIBLE);
            view.getCoinUnit().setVisibility(View.VISIBLE);
            view.getCouponFenge().setVisibility(View.VISIBLE);
            view.getTvDes().setVisibility(View.VISIBLE);
            view.getFivImage().loadImage(model.getFieldEx(), R.drawable.home_image_default);
            view.getTvDes().setText(model.getName());
            view.getTvAmount().setText(String.valueOf(model.getAmount()));
            // With limitStatus 1, the completion overlay shows and the row has no listener. Any
            // other value, such as 0, hides the overlay and makes the row clickable.
            if (model.getLimitStatus() == 1) {
                view.getCompeletRl().setVisibility(View.VISIBLE);
                view.setOnClickListener(null);
            } else {
                view.getCompeletRl().setVisibility(View.GONE);
                view.setOnClickListener(new CoinSpentItemClickListener(this, model));
            }
        }
    }

    /**
     * The URL is built from contentId, itemId, itemType as a string and name. It is called only
     * from CoinSpentItemClickListener.handleClick when the user is logged in.
     */
    void openExchangePage(Context context, CoinSpentCouponModel model) {
        ShadowH5Activity.launch(
                context,
                H5Pages.COIN_EXCHAGNE_COUPON.getUrl(model.getContentId(), model.getItemId(), String.valueOf(model.getItemType()),
                        model.getName()));
    }
}
