/*
 * Binds a store item into a StoreShoppingItemView. bind sets the store picture with corner
 * rounding that depends on whether products exist, the icon row, distance, a rating rounded up to
 * the next half step, the whole-number part of the average price, category, district, one coupon
 * row per product and the recommend icon. Along the way it builds a character budget from the icon
 * count and the recommend flag, which truncateTitle uses to shorten the store name. It ends by
 * installing a click listener that holds the item.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.FoodStoreProductModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.FoodStoreShoppingModel;
import com.galvalio.o2o.business.home.view.StoreShoppingCouponItemView;
import com.galvalio.o2o.business.home.view.StoreShoppingItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.galvalio.laboratory.R;

import java.util.List;

public class FoodShoppingController extends BaseBinder<StoreShoppingItemView, FoodStoreShoppingModel.Item> {

    /**
     * Only used within bind; each call reassigns it from the current view's store picture before
     * changing its rounding.
     */
    GenericDraweeHierarchy hierarchy;

    @Override
    public void bind(StoreShoppingItemView view, FoodStoreShoppingModel.Item item) {
        // A null item leaves the view as it was, including its previous click listener.
        if (item != null) {
            // Character budget for the store title: set from the icon count, raised by 3 when the
            // item is not recommended, then passed to truncateTitle.
            int titleTailoringFactor = 0;

            //店铺头像
            view.getStorePic().loadImage(item.getStorePic());
            hierarchy = view.getStorePic().getHierarchy();
            RoundingParams params = new RoundingParams();
            // Fresco radii go top-left, top-right, bottom-right, bottom-left: with no store
            // products both left corners are rounded by 20, otherwise only the top-left.
            if (CollectionUtils.isEmpty(item.getStoreProduct())) {
                params.setCornersRadii(20, 0, 0, 20);
            } else {
                params.setCornersRadii(20, 0, 0, 0);
            }
            hierarchy.setRoundingParams(params);
            view.getStorePic().setHierarchy(hierarchy);

            //其它标记
            String[] otherIcon = item.getOtherIcon();
            if (otherIcon != null && otherIcon.length > 0) {
                loadIcons(view.getIconLayout(), otherIcon);
                 // E.g. two icons give 10 - 6 = 4 and no icons give 13; four or more icons make
                 // the budget negative, e.g. four give -2.
                 titleTailoringFactor = 10 - otherIcon.length * 3;
            } else {
                view.getIconLayout().setVisibility(View.GONE);
                titleTailoringFactor = 13;
            }

            //距离
            String shopDistance = item.getDistance();
            if (!TextUtils.isEmpty(shopDistance)) {
                view.getStoreLocation().setText(shopDistance);
                view.getStoreLocation().setVisibility(View.VISIBLE);
            } else {
                view.getStoreLocation().setVisibility(View.GONE);
            }

            //店铺评分
            float rating = 0;
            if (!TextUtils.isEmpty(item.getStoreScore())) {
                try {
                    // A non-numeric score throws NumberFormatException, caught below, so rating
                    // stays 0.
                    rating = Float.parseFloat(item.getStoreScore());
                    // 不属于以下分值时向上取到最近的0.5分
                    if (!(Float.valueOf(rating).equals(0.0f)
                            || Float.valueOf(rating).equals(0.5f)
                            || Float.valueOf(rating).equals(1.0f)
                            || Float.valueOf(rating).equals(1.5f)
                            || Float.valueOf(rating).equals(2.0f)
                            || Float.valueOf(rating).equals(2.5f)
                            || Float.valueOf(rating).equals(3.0f)
                            || Float.valueOf(rating).equals(3.5f)
                            || Float.valueOf(rating).equals(4.0f)
                            || Float.valueOf(rating).equals(4.5f)
                            || Float.valueOf(rating).equals(5.0f))) {
                        // Half-step values were excluded above; e.g. 3.2 falls in the 3.0 to 3.5
                        // branch and becomes 3.5. Values below 0 or above 5, such as 5.3, match no
                        // branch and pass through unchanged.
                        if (rating > 0.0f && rating < 0.5f)
                            rating = 0.5f;
                        else if (rating > 0.5 && rating < 1.0f)
                            rating = 1.0f;
                        else if (rating > 1.0 && rating < 1.5f)
                            rating = 1.5f;
                        else if (rating > 1.5f && rating < 2.0f)
                            rating = 2.0f;
                        else if (rating > 2.0f && rating < 2.5f)
                            rating = 2.5f;
                        else if (rating > 2.5f && rating < 3.0f)
                            rating = 3.0f;
                        else if (rating > 3.0f && rating < 3.5f)
                            rating = 3.5f;
                        else if (rating > 3.5f && rating < 4.0f)
                            rating = 4.0f;
                        else if (rating > 4.0f && rating < 4.5f)
                            rating = 4.5f;
                        else if (rating > 4.5f && rating < 5.0f)
                            rating = 5.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            view.getRatingBar().setRating(rating);

            //人均消费价格
            if (TextUtils.isEmpty(item.getAvgPrice())) {
                // INVISIBLE rather than GONE keeps the price's space in the layout.
                view.getAvarage().setVisibility(View.INVISIBLE);
            } else {
                // Only the text before the first dot is shown, e.g. "35.80" gives "35", "35" stays
                // "35", and ".5" gives an empty string.
                String[] split = item.getAvgPrice().split("\\.");
                String changePrice = split[0];
                view.getAvarage().setVisibility(View.VISIBLE);
                view.getAvarage().setText(String.format(ResourceUtils.getString(R.string.average_price_tag), changePrice));
            }

            // 类型显示
            view.getStoreType().setText(item.getBizCategory());

            //商圈名称显示
            if (!TextUtils.isEmpty(item.getBusiDistrictName())) {
                view.getBusiDistrictName().setText(item.getBusiDistrictName());
            } else {
                // Falls back to the county name when the business district name is empty.
                view.getBusiDistrictName().setText(item.getCountyName());
            }

            //优惠券显示
            List<FoodStoreProductModel> storeProductList = item.getStoreProduct();
            LinearLayout couponLayout = view.getCouponLayout();
            if (!CollectionUtils.isEmpty(storeProductList)) {
                view.getDivider().setVisibility(View.VISIBLE);
                couponLayout.setVisibility(View.VISIBLE);
                // Cleared before adding so that rebinding a reused view does not stack the
                // previous item's coupon rows.
                couponLayout.removeAllViews();

                // One inflated coupon row per product, in list order, each given the product's
                // icon and title.
                for (FoodStoreProductModel productModel : storeProductList) {
                    StoreShoppingCouponItemView couponView = StoreShoppingCouponItemView.inflate(view.getContext());
                    couponView.setContent(productModel.getIcon(), productModel.getTitle());
                    couponLayout.addView(couponView);
                }
            } else {
                view.getDivider().setVisibility(View.GONE);
                couponLayout.setVisibility(View.GONE);
            }

            //推荐标签
            if (item.getTop() == 1) {
                view.getRecommendIcon().setVisibility(View.VISIBLE);
            } else {
                // Without the recommend icon the title gets 3 more characters, e.g. no icons and
                // not recommended give 13 + 3 = 16.
                titleTailoringFactor += 3;
                view.getRecommendIcon().setVisibility(View.GONE);
            }

            //标题
            view.getStoreTitle().setText(truncateTitle(item.getStoreName(), titleTailoringFactor));

            // Each bind installs a new listener holding this item, replacing the previous item's
            // listener.
            view.setOnClickListener(new FoodShoppingController$1(this, item));
        }
    }

    /**
     * Reuses the layout's existing children by index and creates a GalvalioImageView, 15dp high
     * with a 3dp left margin, only where a child is missing; existing children are cast to
     * GalvalioImageView, so the layout must hold only that type.
     */
    private void loadIcons(LinearLayout iconLayout, final String[] icons) {
        iconLayout.setVisibility(View.VISIBLE);

        // One LayoutParams instance is shared by every image view added in this call.
        final LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtils.dpToPx(15f));
        layoutParams.leftMargin = ScreenUtils.dpToPx(3f);
        for (int i = 0; i < icons.length; i++) {
            final View iconView = iconLayout.getChildAt(i);
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
                ((GalvalioImageView) iconView).loadImage(icons[i]);
            } else {
                GalvalioImageView imageView = new GalvalioImageView(iconLayout.getContext());
                imageView.loadImage(icons[i]);
                iconLayout.addView(imageView, layoutParams);
            }

            // Children past icons.length, left over from an item that had more icons, are made
            // INVISIBLE.
            for (int j = icons.length; j < iconLayout.getChildCount(); j++) {
                iconLayout.getChildAt(j).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns the title unchanged when it fits the budget, otherwise its first budget - 1
     * characters plus "...": with budget 7, "ABCDEFGHIJ" becomes "ABCDEF...". A budget of 1 or
     * less turns any longer title into just "...", and an empty or null title yields "".
     */
    private String truncateTitle(String title, int tailoringFactor) {
         return TextUtils.isEmpty(title) ? "" :
                 title.length() > tailoringFactor ? title.substring(0, Math.max(tailoringFactor - 1, 0)) + "..." : title;
    }
}
