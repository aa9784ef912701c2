/*
 * Binds a one-buy goods list item view to its model: name, image, struck-through original price,
 * sale price, subtitle, distance and remaining stock, then the buy button state and a click
 * listener. A click reaches onItemClicked through FoodOneBuyItemClickListener, which logs the item
 * and opens its detail page in an H5 web client. A null model leaves the view untouched.
 */
package com.galvalio.brand.food.mvc.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.food.model.FoodOneBuyGoodsListModel;
import com.galvalio.brand.food.view.FoodOneBuyListItemView;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.image.view.AsyncImageView;

public class FoodOneBuyListItemController extends SafeBindingController {

    @Override
    public void bind(ViewProvider viewProvider, BaseModel baseModel) {
        // The casts throw ClassCastException if the provider or model is of another type.
        bindItemView((FoodOneBuyListItemView) viewProvider,
                     (FoodOneBuyGoodsListModel.GoodsListDataModel.ListItemModel) baseModel);

    }

    public void bindItemView(FoodOneBuyListItemView view,
                             FoodOneBuyGoodsListModel.GoodsListDataModel.ListItemModel model) {
        if (model != null) {
            // Once the image loads, a non-square picture sets its parent's height to the picture's
            // width, so a picture laid out 300 wide and 200 high gives the parent a height of 300.
            view.getPicture().setImageLoadedListener(new AsyncImageView.ImageLoadedListener() {

                @Override
                public void onImageLoaded(AsyncImageView asyncImageView, Bitmap bitmap) {
                    View parentView = (View) asyncImageView.getParent();
                    if (parentView != null) {
                        int width = asyncImageView.getWidth();
                        int height = asyncImageView.getHeight();
                        if (width != height) {
                            ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
                            layoutParams.height = width;
                            parentView.setLayoutParams(layoutParams);
                        }
                    }
                }
            });
            Context context = view.getContext();
            view.getName().setText(model.getGoodsName());

            view.getPicture()
                .loadImageWithPlaceholder(model.getGoodsPic(),
                                R.drawable.default_photo_small);
            // The original price is hidden only when it is non-null and equal to the final price;
            // 10 and 10 hide it, while 12 and 10 show 12 through the yuan string.
            if (model.getOriPrice() != null && model.getOriPrice().equals(model.getFinalPrice())) {
                view.getOriginalPrice().setVisibility(View.GONE);
            } else {
                view.getOriginalPrice().setVisibility(View.VISIBLE);
                view.getOriginalPrice().setText(
                                context.getResources().getString(R.string.yuan,
                                                                 model.getOriPrice()));
            }
            // setFlags replaces the paint's flags with the strike-through flag alone, and it runs
            // in both branches.
            view.getOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The yen sign becomes the first character, which formatPrice sizes on its own; a
            // final price of 9.9 gives ¥9.9.
            String price = "¥" + model.getFinalPrice();
            view.getSalePrice().setText(formatPrice(price));
            view.getSubtitle().setText(model.getSecondTitle());
            // setCompoundDrawables draws the drawable at its current bounds, so they are set to
            // its minimum size first.
            if (!TextUtils.isEmpty(model.getDistance())) {
                Drawable pin = view.getResources().getDrawable(R.drawable.food_pay_location_icon);
                pin.setBounds(0, 0, pin.getMinimumWidth(), pin.getMinimumHeight());
                view.getDistance().setCompoundDrawables(pin, null, null, null);
                view.getDistance().setText(model.getDistance());
            }

            String remainStr = String.format(context
                                                     .getResources()
                                                     .getString(R.string.food_goods_remaid_label),
                                             String.valueOf(model.getStockNum()), "件");
            view.getRemain().setText(remainStr);

            // A new listener per bind captures this model and context, so a recycled view clicks
            // through to the item bound last.
            view.setOnClickListener(new FoodOneBuyItemClickListener(this, model, context));

            updateBuyState(context, view, model);
        }
    }

    /**
     * <P>desc:format spannableString for price, sizing its first character separately</P>
     */
    @NonNull
    private Spannable formatPrice(String price) {
        // The span covers index 0 to 1, the first character only, at 26 pixels; the caller always
        // passes a string starting with ¥, so that character exists.
        Spannable spannable = new SpannableString(price);
        spannable.setSpan(new AbsoluteSizeSpan(26), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Maps timer status and stock to the buy button and the sold-out flag. Timer status 2 shows the
     * button as unavailable; any value other than -1, 1 or 2 changes neither.
     */
    private void updateBuyState(Context context, FoodOneBuyListItemView view,
            FoodOneBuyGoodsListModel.GoodsListDataModel.ListItemModel model) {
        // With timer status -1, status 0 wins over stock and shows unavailable; otherwise stock
        // above 0 is available, and 0 or less is sold out with the flag shown, so status 1 and
        // stock 0 give sold out.
        if (model.getTimerStatus() == -1) { // 失效
            if (model.getStatus() == 0) {
                view.getBuy().showUnavailable();
                view.getSoldOutFlag().setVisibility(View.GONE);
            } else if (model.getStockNum() > 0) {
                view.getBuy().showAvailable();
                view.getSoldOutFlag().setVisibility(View.GONE);
            } else {
                view.getBuy().showSoldOut();
                view.getSoldOutFlag().setVisibility(View.VISIBLE);
            }
        } else if (model.getTimerStatus() == 1) { // 时效内
            if (model.getStockNum() > 0) {
                view.getBuy().showAvailable();
                view.getSoldOutFlag().setVisibility(View.GONE);
            } else {
                view.getBuy().showSoldOut();
                view.getSoldOutFlag().setVisibility(View.VISIBLE);
            }
        } else if (model.getTimerStatus() == 2) { // 未生效
            view.getBuy().showUnavailable();
            view.getSoldOutFlag().setVisibility(View.GONE);
        }
    }

    /**
     * Logs the item's position, promotion id and goods id, then opens the detail URL, passed
     * through H5Pages.DEFAULT_URL.getUrl, in a web client built on the given context.
     */
    void onItemClicked(Context context, FoodOneBuyGoodsListModel.GoodsListDataModel.ListItemModel model) {
        BrandStatHelper.trackPromoGoodsItem(model.getPosition(),model.getPromotionId(),model.getGoodsId());
        H5Service.getH5Service()
                .createWebClient(context)
                .setUrl(H5Pages.DEFAULT_URL.getUrl(model.getDetailUrl()))
                .open();
    }

}
