/*
 * Binds one discount row: its title, its click listener and, depending on the discount type, a
 * description and an icon. Payment discounts show their own description, campaigns show a date
 * range built from a string resource, and coupons show a price line with the cost price struck
 * through. Types matching none of these cases get only the title and click handling.
 */
package com.galvalio.o2o.business.safari.mvc.controller;

import android.text.Html;
import android.text.TextUtils;

import com.galvalio.basecore.util.StringUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.safari.model.BrandDiscountModel;
import com.galvalio.o2o.business.safari.mvc.view.BrandDiscountView;
import com.galvalio.o2o.business.safari.type.BrandDiscountType;
import com.mirero.base.utils.ResourceUtils;

/**
 * 品牌详情会员折扣Item controller
 *
 */
public class BrandDiscountViewController extends BaseItemController<BrandDiscountView, BrandDiscountModel> {

    @Override
    public void bind(final BrandDiscountView view, final BrandDiscountModel model) {
        if (model != null) {
            view.getDiscountName().setText(model.getTitle());
            view.setOnClickListener(new BrandDiscountViewController$1(this, model, view));

            switch (BrandDiscountType.valueFrom(model.getType())) {
                case BRAND_DISCOUNT_PAY:
                    bindDescription(view, model.getDesc(), model.getIcon());
                    break;
                case BRAND_DISCOUNT_ACTIVITY:
                    bindDescription(view, ResourceUtils.getString(R.string.brand_activity_date, model.getStarttime(), model.getEndtime()), model.getIcon());
                    break;
                case BRAND_DISCOUNT_COUPON:
                    // A price of exactly "0" shows the free string resource. Any other value,
                    // including null, is appended as is.
                    String price = "0".equals(model.getPrice()) ? ResourceUtils.getString(R.string.free) : model.getPrice();
                    StringBuilder builder = new StringBuilder();
                    // start and end bracket the cost price within the text. For price 9.9 and cost
                    // price 20, "9.9 " gives start 4 and "9.9 20" gives end 6, so the
                    // strikethrough range 4 to 6 covers "20".
                    int start = (builder.append(price).append(" ")).toString().length();
                    int end = (builder.append(model.getCostprice()).toString()).length();
                    // The receive text is appended after end, so it lies outside the struck range.
                    String description = (builder.append("  ").append(ResourceUtils.getString(R.string.brand_coupon_receive, model.getReceive()))).toString();
                    bindStrikethrough(view, start, end, description);
                    view.getDiscountIcon().loadImageWithDefault(model.getIcon(), 0);
                    break;
                default:
                    break;
            }
        }
    }

    private void bindDescription(BrandDiscountView view, String description, String icon) {
        // Empty text leaves the description view untouched, while non-empty text is parsed as
        // HTML.
        if (!TextUtils.isEmpty(description)) {
            view.getDiscountDescription().setText(Html.fromHtml(description));
        }
        // The icon is loaded even when the description is empty, with 0 as the default.
        view.getDiscountIcon().loadImageWithDefault(icon, 0);
    }

    private void bindStrikethrough(BrandDiscountView view, int start, int end, String description) {
        if (!TextUtils.isEmpty(description)) {
            StringUtils.setStrikethrough(view.getDiscountDescription(), start, end, description);
        }
    }

}
