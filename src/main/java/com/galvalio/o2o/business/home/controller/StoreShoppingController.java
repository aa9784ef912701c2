/*
 * Binds a store-shopping model item to its row view: store picture with rounded corners, up to
 * several icons, distance, a star rating rounded up to half steps, average price, category,
 * district, a coupon list and a recommend badge. The title is cut to a length budget that shrinks
 * for each icon shown and grows when the icon row or the badge is absent. Each bind installs a
 * fresh StoreShoppingClickListener holding this controller and the item, whose click later calls
 * back into reportAction with this controller's actionType, and records an exposure event.
 */
package com.galvalio.o2o.business.home.controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.StoreProductModel;
import com.galvalio.o2o.business.home.model.StoreShoppingModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.StoreShoppingCouponItemView;
import com.galvalio.o2o.business.home.view.StoreShoppingItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class StoreShoppingController extends BaseBinder<StoreShoppingItemView, StoreShoppingModel.Item> {

    /**
     * Chooses which tracking call reportAction makes when a row is clicked; set only by the
     * constructor.
     */
    int actionType = 0;
    /**
     * Overwritten on every bind with the hierarchy of the view being bound, so it only ever refers
     * to the most recently bound picture.
     */
    GenericDraweeHierarchy hierarchy;

    public StoreShoppingController(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public void bind(final StoreShoppingItemView view, final StoreShoppingModel.Item model) {
        // A null item leaves the view exactly as it was, including any listener from an earlier
        // bind.
        if (model == null) {
            return;
        }
        view.getStorePic().loadImage(model.getStorePic());
        // 设置圆角属性
        hierarchy = view.getStorePic().getHierarchy();
        RoundingParams mRoundingParams = new RoundingParams();
        // Fresco's radii run top-left, top-right, bottom-right, bottom-left: without products both
        // left corners are rounded, and with products, which show a coupon list further down, only
        // the top-left corner is rounded.
        if (CollectionUtils.isEmpty(model.getStoreProduct())) {
            mRoundingParams.setCornersRadii(20.0f, 0, 0, 20.0f);
        } else {
            mRoundingParams.setCornersRadii(20.0f, 0, 0, 0);
        }
        hierarchy.setRoundingParams(mRoundingParams);
        view.getStorePic().setHierarchy(hierarchy);

        // Title length budget in characters, changed by icons and badge below; e.g. two icons and
        // no badge give 10 - 6 + 3 = 7.
        int textNum = 10;
        String[] otherIcon = model.getOtherIcon();
        // 如果有图标就设置Icon文件的信息
        if (otherIcon != null && otherIcon.length > 0) {
            // Each icon shown costs three title characters, and four or more icons push the budget
            // to zero or below, which truncateText turns into just "...".
            showIcons(view.getIconLayout(), otherIcon);
            // 设置文本显示数
            textNum = textNum - 3 * otherIcon.length;
        } else {
            view.getIconLayout().setVisibility(View.GONE);
            // With no icons the row is hidden and the title gains three characters, so no icons
            // and no badge give 16.
            textNum += 3;
        }
        String distance = model.getDistance();
        if (!TextUtils.isEmpty(distance)) {
            view.getStoreLocation().setText(distance);
            view.getStoreLocation().setVisibility(View.VISIBLE);
        } else {
            view.getStoreLocation().setVisibility(View.GONE);
        }
        // 评分显示
        float scoreValue = 0;
        // A score that fails to parse throws before scoreValue is assigned, so the catch leaves it
        // at 0.
        if (!TextUtils.isEmpty(model.getStoreScore())) {
            try {
                scoreValue = Float.parseFloat(model.getStoreScore());
                // Exact half steps from 0 to 5 are kept as parsed; other values inside (0, 5) go
                // up to the next step, e.g. "3.2" becomes 3.5 and "4.75" becomes 5.0, while values
                // below 0 or above 5 match no branch and pass through unchanged.
                if (Float.valueOf(scoreValue).equals(0.0f) || Float.valueOf(scoreValue).equals(0.5f)
                        || Float.valueOf(scoreValue).equals(1.0f)
                        || Float.valueOf(scoreValue).equals(1.5f)
                        || Float.valueOf(scoreValue).equals(2.0f)
                        || Float.valueOf(scoreValue).equals(2.5f)
                        || Float.valueOf(scoreValue).equals(3.0f)
                        || Float.valueOf(scoreValue).equals(3.5f)
                        || Float.valueOf(scoreValue).equals(4.0f)
                        || Float.valueOf(scoreValue).equals(4.5f)
                        || Float.valueOf(scoreValue).equals(5.0f)) {

                } else {
                    // 评分向上取到最近的0.5档
                    if (scoreValue > 0 && scoreValue < 0.5) {
                        scoreValue = 0.5f;
                    } else if (scoreValue > 0.5 && scoreValue < 1.0) {
                        scoreValue = 1.0f;
                    } else if (scoreValue > 1.0 && scoreValue < 1.5) {
                        scoreValue = 1.5f;
                    } else if (scoreValue > 1.5 && scoreValue < 2) {
                        scoreValue = 2.0f;
                    } else if (scoreValue > 2 && scoreValue < 2.5) {
                        scoreValue = 2.5f;
                    } else if (scoreValue > 2.5 && scoreValue < 3.0) {
                        scoreValue = 3.0f;
                    } else if (scoreValue > 3.0 && scoreValue < 3.5) {
                        scoreValue = 3.5f;
                    } else if (scoreValue > 3.5 && scoreValue < 4.0) {
                        scoreValue = 4.0f;
                    } else if (scoreValue > 4.0 && scoreValue < 4.5) {
                        scoreValue = 4.5f;
                    } else if (scoreValue > 4.5 && scoreValue < 5.0) {
                        scoreValue = 5.0f;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty or unparsable score reaches here as 0.
        view.getRatingBar().setRating(scoreValue);
        if (TextUtils.isEmpty(model.getAvgPrice())) {
            // INVISIBLE rather than GONE keeps the price slot's space in the layout when there is
            // no price.
            view.getAvarage().setVisibility(View.INVISIBLE);
        } else {
            // split takes a regex, hence the escaped dot; only the part before the first dot is
            // shown, e.g. "58.50" gives "58", and a price with no dot is used whole.
            String price = model.getAvgPrice().split("\\.")[0];
            view.getAvarage().setVisibility(View.VISIBLE);
            view.getAvarage().setText(String.format(ResourceUtils.getString(R.string.average_price_tag), price));
        }
        view.getStoreType().setText(model.getBizCategory());
        // 获取商业区域信息
        if (!TextUtils.isEmpty(model.getBusiDistrictName())) {
            view.getBusiDistrictName().setText(model.getBusiDistrictName());
        } else {
            // Falls back to the county name when no business district is given.
            view.getBusiDistrictName().setText(model.getCountyName());
        }
        List<StoreProductModel> storeProduct = model.getStoreProduct();
        LinearLayout couponLayout = view.getCouponLayout();
        if (!CollectionUtils.isEmpty(storeProduct)) {
            view.getDivider().setVisibility(View.VISIBLE);
            couponLayout.setVisibility(View.VISIBLE);
            // Old coupon children are cleared first; otherwise binding the same view again would
            // append a second copy of the list.
            couponLayout.removeAllViews();
            StoreShoppingCouponItemView childView;
            for (StoreProductModel storeProductModel : storeProduct) {
                childView = StoreShoppingCouponItemView.inflate(view.getContext());
                childView.setContent(storeProductModel.getIcon(), storeProductModel.getTitle());
                couponLayout.addView(childView);
            }

        } else {
            view.getDivider().setVisibility(View.GONE);
            couponLayout.setVisibility(View.GONE);
        }
        // Only top == 1 shows the recommend badge; any other value hides it and gives the title
        // three more characters.
        if (model.getTop() == 1) {
            view.getRecommendIcon().setVisibility(View.VISIBLE);
        } else {
            textNum += 3;
            view.getRecommendIcon().setVisibility(View.GONE);
        }
        view.getStoreTitle().setText(this.truncateText(model.getStoreName(), textNum));
        // A new listener is built on every bind so the click always acts on the item currently
        // shown in this view.
        view.setOnClickListener(new StoreShoppingClickListener(this, model));
        HomeTrackUtils.trackFeedShopExposure(model.id, model.mIndex + "", model.type);
    }

    /**
     * Action type 1 and any unlisted value both send the feed-shop click event with type, index
     * and id; 2 and 3 send the catering or brand store click with the id alone.
     */
    void reportAction (int actionType, StoreShoppingModel.Item item) {
        switch (actionType) {
            case 1:
                HomeTrackUtils.trackFeedShopClick(item.type, item.mIndex + "", item.id);
                break;
            case 2:
                HomeTrackUtils.trackCaterStoreClick(item.id);
                break;
            case 3:
                HomeTrackUtils.trackBrandStoreClick(item.id);
                break;
            default:
                HomeTrackUtils.trackFeedShopClick(item.type, item.mIndex + "", item.id);
        }
    }

    /**
     * Reuses existing children by index and creates images only for missing slots. Reused children
     * are cast, so the layout must hold only GalvalioImageView children.
     */
    private void showIcons(LinearLayout iconLayout, String[] iconNames) {
        iconLayout.setVisibility(View.VISIBLE);
        int height = ScreenUtils.dip2px(15f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
        params.leftMargin = ScreenUtils.dip2px(3f);
        // Child i is reused when it exists and a new image is appended otherwise, so a layout that
        // already holds three icons and gets five reuses three and adds two with 15dp height and a
        // 3dp left margin.
        for (int i = 0; i < iconNames.length; i++) {
            View iconView = iconLayout.getChildAt(i);
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
                ((GalvalioImageView) iconView).loadImage(iconNames[i]);
            } else {
                GalvalioImageView image = new GalvalioImageView(iconLayout.getContext());
                image.loadImage(iconNames[i]);
                iconLayout.addView(image, params);
            }
            // Children past the last name, left over from a bind with more icons, are made
            // INVISIBLE, so they stay in the layout and keep their space.
            for (int j = iconNames.length; j < iconLayout.getChildCount(); j++) {
                View tmpIcon = iconLayout.getChildAt(j);
                tmpIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Text longer than maxLength keeps maxLength - 1 characters plus "...", e.g. "ABCDEFGHIJKL"
     * with 10 gives "ABCDEFGHI..."; Math.max keeps a zero or negative budget from making substring
     * throw.
     */
    private String truncateText(String text, int maxLength) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (text.length() > maxLength) {
            text = text.substring(0, Math.max(maxLength - 1, 0));
            text += "...";
        }
        return text;
    }
}
