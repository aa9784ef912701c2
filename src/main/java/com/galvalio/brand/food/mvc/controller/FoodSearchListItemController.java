/*
 * Binds one keyword-search result row: icon, title, store-icon badges, rating, category, floor,
 * distance, average price and a list of product coupon views, then attaches a click listener. The
 * view's context is stored in a field on bind. createStoreIconView and openStoreDetail reuse it,
 * and the click listener calls openStoreDetail later, so both depend on bind having run. A tap
 * routes either to the model's detail URL or to a merchant URL built from the store id.
 */
package com.galvalio.brand.food.mvc.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.basecore.util.Utils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.food.model.KeyWordSearchDataModel;
import com.galvalio.brand.food.model.KeyWordSearchStoreProductModel;
import com.galvalio.brand.food.mvc.view.FoodSearchListItemView;
import com.galvalio.brand.food.view.FoodSearchListSpecialCouponView;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class FoodSearchListItemController extends BaseBinder<FoodSearchListItemView,KeyWordSearchDataModel>{

    private Context context;
    
    @Override
    public void bind(FoodSearchListItemView view, KeyWordSearchDataModel model) {
        // If either argument is null, nothing is bound and no listener is attached.
        if (view == null || model == null) {
            return;
        }

        context = view.getContext();
        BrandColorUtils.loadImage(view.getIcon(), model.getPic());
        BrandColorUtils.setTextOrHide(view.getTitleView(), model.getTitle());

        // Cleared on every bind so badges from an earlier model don't stay when the new model has
        // none.
        view.getCouponContainer().removeAllViews();

        List<String> storeIcons = model.getStoreIcon();

        if (!CollectionUtils.isEmpty(storeIcons)) {
            view.getCouponContainer().removeAllViews();
            for (String storeIcon : storeIcons) {
                view.getCouponContainer().addView(createStoreIconView(storeIcon));
            }
        }

        // The score is narrowed to float, which is the type the rating bar takes.
        view.getRatingBar().setRating((float) model.getStoreScore());

        BrandColorUtils.setTextOrHide(view.getCategoryView(), model.getStoreTypeName());
        BrandColorUtils.setTextOrHide(view.getFloorView(), model.getStoreZ());
        BrandColorUtils.setTextOrHide(view.getDistanceView(), model.getDistance());

        // A zero or negative price hides the price line; a price of 58, for example, is formatted
        // through supermarket_goods_avg.
        if (model.getAvgPrice() > 0) {
            BrandColorUtils.setTextOrHide(view.getPriceView(), ResourceUtils.getString(
                    R.string.supermarket_goods_avg, new Object[]{model.getAvgPrice()}));
        } else {
            view.getPriceView().setVisibility(View.GONE);
        }

        LinearLayout couponLayout = view.getCouponLayout();

        List<KeyWordSearchStoreProductModel> couponList = model.getStoreProduct();

        // An empty coupon list hides both the coupon row and its divider; otherwise old coupon
        // views are removed and one FoodSearchListSpecialCouponView is inflated per product.
        if (CollectionUtils.isEmpty(couponList)) {
            couponLayout.setVisibility(View.GONE);
            view.getCouponsDivider().setVisibility(View.GONE);
        } else {
            couponLayout.setVisibility(View.VISIBLE);
            view.getCouponsDivider().setVisibility(View.VISIBLE);
            couponLayout.removeAllViews();
            View couponView;
            for (KeyWordSearchStoreProductModel coupon : couponList) {
                couponView = FoodSearchListSpecialCouponView.inflate(context);

                ((FoodSearchListSpecialCouponView) couponView).bind(coupon.getIcon(),
                        coupon.getTitle());

                couponLayout.addView(couponView);
            }
        }

        // A new listener on each bind captures this model, so the row opens the store it was last
        // bound to.
        view.setOnClickListener(new FoodSearchItemClickListener(this, model));

    }
    
    void openStoreDetail(KeyWordSearchDataModel model) {
        // A null or empty detail URL falls back to the merchant URL template, with the store id
        // filled in as storeid; an id of 1024, for example, becomes that parameter.
        String url = TextUtils.isEmpty(model.getStoreDetailUrl()) ? String.format("exampleapp://app/merchant?storeid=%s&fspmid=CATER_HOME_STORE", model.getId()) : model.getStoreDetailUrl() ;
        FFanRouter.route(context, url);
    }

    public GalvalioImageView createStoreIconView(String iconUrl) {

        // Builds a 16dp square badge with a 5dp left margin, laid out for the LinearLayout coupon
        // container; an empty URL shows the default small photo instead.
        GalvalioImageView imageView = new GalvalioImageView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                Utils.dip2px(context, 16), Utils.dip2px(context, 16));
        params.setMargins(Utils.dip2px(context, 5), 0, 0, 0);

        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageUtils.displayImage(imageView, iconUrl);
        } else {
            imageView.setImageResource(R.drawable.default_photo_small);
        }

        return imageView;
    }

}
