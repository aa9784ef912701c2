/*
 * Binds one coupon row of the brand coupon list. bindCoupon fills the title, subtitle and logo,
 * then picks a free or paid layout from the final price, and within that a sold-out or available
 * style from the stock. Each combination sets button text and colours, a count text and a status
 * background image, and the chosen image is loaded once at the end. Paid prices are formatted by
 * showPrice into a SpannableString with a larger integer part. Each bind attaches a fresh
 * BrandCouponClickListener holding the current model.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandCouponResultModel.BrandCouponDataModel.ListItemModel;
import com.galvalio.brand.brand.mvc.view.BrandCouponListItemView;
import com.galvalio.brand.food.catering.FoodViewUtils;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;

public class BrandCouponController extends BrandBaseController<BrandCouponListItemView, ListItemModel> {
    @Override
    public void bindItem(BrandCouponListItemView itemView, ListItemModel itemModel) {
        bindCoupon(itemView, itemModel);
    }

    public void bindCoupon(BrandCouponListItemView itemView, ListItemModel listItemModel) {
        // A missing view or model leaves the row as it was.
        if (itemView == null || listItemModel == null) {
            return;
        }
        TextView title = itemView.getTitleView();
        TextView salesDescription = itemView.getSubTitleView();
        GalvalioImageView icon = itemView.getIcon();
        TextView finalPrice = itemView.getFinalPrice();
        TextView moneyView = itemView.getMoneyView();
        TextView originalPrice = itemView.getOriginalPrice();
        TextView couponAmount = itemView.getCouponAmount();
        TextView buy = itemView.getBuy();
        TextView date = itemView.getValidDate();

        title.setText(listItemModel.getDiscountName());
        salesDescription.setText(listItemModel.getSubTitle());
        icon.loadImage(listItemModel.getBrandLogoURL());
        String imgUrl = "";
        boolean isFreeCoupon = false;
        // Free means the price is empty per PriceFormatUtils or exactly the string "0". A price
        // such as "0.00" takes the paid branch and goes through showPrice.
        if (PriceFormatUtils.isEmpty(listItemModel.getFinalPrice()) || "0".equals(listItemModel.getFinalPrice())) {
            isFreeCoupon = true;
            finalPrice.setVisibility(View.INVISIBLE);
            moneyView.setVisibility(View.GONE);
            originalPrice.setVisibility(View.GONE);
            String usedNumStr = listItemModel.getUsedNum();
            // Free coupons hide the price views. Their count text uses receive_coupon_amount,
            // while paid ones use sale_coupon_amount below.
            couponAmount.setText(itemView.getResources().getString(R.string.receive_coupon_amount, usedNumStr));
        } else {
            // showPrice needs a non-empty price, which the free check above ensures on this
            // branch.
            showPrice(listItemModel, finalPrice);
            originalPrice.setText(itemView.getResources().getString(R.string.price_unit, listItemModel.getOriPrice()));
            finalPrice.setVisibility(View.VISIBLE);
            moneyView.setVisibility(View.VISIBLE);
            originalPrice.setVisibility(View.GONE);
            //订单数
            String usedNumStr = listItemModel.getUsedNum();
            couponAmount.setText(itemView.getResources().getString(R.string.sale_coupon_amount, usedNumStr));
        }
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        itemView.getValidDate().setText(itemView.getResources().getString(R.string.coupon_valid_date, listItemModel.getExpiryDate()));
        // Whenever toIntOrDefault yields its default, Integer.MAX_VALUE, the coupon counts as
        // available. Only a result of zero or less selects the sold-out style.
        if (PriceFormatUtils.toIntOrDefault(listItemModel.getStock(), Integer.MAX_VALUE) <= 0) {
            //售罄
            setSoldOutStyle(itemView, title, salesDescription, buy, date);
            // Sold-out free coupons get fixed button and count texts. Sold-out paid coupons only
            // replace the count text.
            if (isFreeCoupon) {
                buy.setText("免费领取");
                couponAmount.setText("已领完");
            } else {
                couponAmount.setText("已售完");
            }
            // Each state picks its own status background image, which is loaded into the status
            // layout after the branches.
            imgUrl = ImageUtils.convertImageMD5ToUrl("T1OKLTByxg1RCvBVdK", ImageUtils.ImageSize.ORIG);

        } else {
            if (isFreeCoupon) {
                buy.setText(itemView.getResources().getString(R.string.coupon_free));
                buy.setTextColor(itemView.getResources().getColor(R.color.brand_coupon_price_free));
                buy.setBackground(itemView.getResources().getDrawable(R.drawable.coupon_buy_button_selector));
                imgUrl = ImageUtils.convertImageMD5ToUrl("T1iJKTBKEs1RCvBVdK", ImageUtils.ImageSize.ORIG);
            } else {
                buy.setText(itemView.getResources().getString(R.string.coupon_can_buy));
                buy.setTextColor(itemView.getResources().getColor(R.color.brand_coupon_price_buy));
                buy.setBackground(itemView.getResources().getDrawable(R.drawable.coupon_buy_button_selector));
                imgUrl = ImageUtils.convertImageMD5ToUrl("T1OdbTBghj1RCvBVdK", ImageUtils.ImageSize.ORIG);
            }
            // If this view was last bound to a sold-out coupon, these calls replace the greyed
            // colours that setSoldOutStyle set.
            title.setTextColor(itemView.getResources().getColor(R.color.c7));
            salesDescription.setTextColor(itemView.getResources().getColor(R.color.c4));
            date.setTextColor(itemView.getResources().getColor(R.color.c4));
        }
        FoodViewUtils.loadBackgroundImage(itemView.getContext(), imgUrl, itemView.getCouponStatusLayout());
        // A new listener is attached on each bind, so a click acts on the coupon bound most
        // recently.
        itemView.getView().setOnClickListener(new BrandCouponClickListener(this, listItemModel));
    }

    /**
     * At the call site the fourth argument is the buy button. It gets the disabled colour and
     * background, and the title, subtitle and date get the greyed colour.
     */
    private void setSoldOutStyle(BrandCouponListItemView itemView, TextView newTitle, TextView salesDescription, TextView moneyFlag, TextView date) {
        moneyFlag.setTextColor(itemView.getResources().getColor(R.color.brand_coupon_sale_over));
        moneyFlag.setBackground(itemView.getResources().getDrawable(R.drawable.ic_coupon_button_disable));
        newTitle.setTextColor(itemView.getResources().getColor(R.color.coupon_item_none));
        salesDescription.setTextColor(itemView.getResources().getColor(R.color.coupon_item_none));
        date.setTextColor(itemView.getResources().getColor(R.color.coupon_item_none));
    }

    private void showPrice(ListItemModel listItem, TextView textView) {
        //此处统一价格显示格式
        String finalPrice = listItem.getFinalPrice();
        //如果小数点后只有一位，补0
        String oldFinalPrice = finalPrice;
        // Example: "128" becomes "128.00". "12.5" keeps its dot, is split into "12" and "5", and
        // is padded to "12.50". Extra decimals, as in "12.345", are kept.
        if (!oldFinalPrice.contains(".")) {
            oldFinalPrice += ".00";
        }
        // split takes a regex, so the dot must be escaped. An unescaped dot would match every
        // character.
        String[] priceInfos = oldFinalPrice.split("\\.");
        if (priceInfos[1].length() < 2) {
            priceInfos[1] += "0";
        }
        oldFinalPrice = priceInfos[0] + "." + priceInfos[1];
        SpannableString sp1 = new SpannableString(oldFinalPrice);
        // "12.50" has length 5, so the integer part gets 26dp and the decimals 12dp. "128.00" has
        // length 6 and gets 22dp and 10dp. The dot itself has no size span.
        if(oldFinalPrice.length() > 5){
            sp1.setSpan(new AbsoluteSizeSpan(22, true), 0, priceInfos[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp1.setSpan(new AbsoluteSizeSpan(10, true), priceInfos[0].length() + 1, oldFinalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            sp1.setSpan(new AbsoluteSizeSpan(26, true), 0, priceInfos[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp1.setSpan(new AbsoluteSizeSpan(12, true), priceInfos[0].length() + 1, oldFinalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(sp1);
    }
}
