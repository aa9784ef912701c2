/*
 * Coupon helpers for the bus card recharge screen. They match a coupon's order-amount rule to a
 * recharge option, count usable coupons and work out price differences. They also build
 * highlighted titles, pay tips and a one-button dialog; titles go through formatHighlightedText,
 * where "{}" marks the highlighted parts.
 */
package com.galvalio.ps.sub.buscard.util;

import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.TextView;

import com.galvalio.o2o.common.util.StringUtil;
import com.galvalio.o2o.framework.util.CollectionUtils;
import com.galvalio.ps.R;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.common.widget.SpannableBuilder;
import com.galvalio.ps.sub.buscard.bean.CardInfo2;
import com.galvalio.ps.sub.buscard.dialog.CitizenCardCommonOneButtonDialog;
import com.galvalio.ps.sub.buscard.model.MyCouponModel;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class CouponHelper {
    /**
     * Returns the index of the first entry whose integer amount is at least the coupon's rule
     * order amount, parsed with 0 as the default. List order decides the result, so with amounts
     * 20, 50 and 100 and a rule of 30 the result is 1. Null inputs or no match give -1.
     */
    public static <T extends CardInfo2> int findCouponIndexByAmount(List<T> couponList, MyCouponModel.Data coupon) {
        if (couponList == null || coupon == null) {
            return -1;
        }
        int amount = StringUtil.getIntFromFloatString(coupon.getRule().getRuleOrderAmount(), 0);
        for (int i = 0; i < couponList.size(); i++) {
            if (amount <= couponList.get(i).getAmountInt()) {
                return i;
            }
        }
        return -1;
    }

    public static CharSequence formatHighlightedText(String text) {
        // Text between "{}" markers gets the highlight colour, and the rest gets the normal
        // colour.
        return SpannableBuilder.with((CharSequence) text).setMarker("{}")
                .setHighlightColor(Color.parseColor("#ff4a5a")).setNormalColor(Color.parseColor("#666666"))
                .build();
    }

    /**
     * A coupon counts when isExpired is 0 and its use status is "01". A null list counts 0, while
     * a null element would throw.
     */
    public static int countUsableCoupons(List<MyCouponModel.Data> dataList) {
        int count = 0;
        if (dataList != null) {
            for (MyCouponModel.Data data : dataList) {
                if (isUsableCoupon(data)) {
                    ++count;
                }
            }
        }
        return count;
    }

    /**
     * amount only gates the result: zero or below gives null, otherwise the first list element is
     * returned without being checked against amount.
     */
    public static MyCouponModel.Data pickCoupon(List<MyCouponModel.Data> dataList, int amount) {
        if (amount <= 0) {
            return null;
        }
        return CollectionUtils.first(dataList);
    }

    private static boolean isUsableCoupon(MyCouponModel.Data data) {
        return data.getIsExpired() == 0 && TextUtils.equals(data.getUseStatus(), "01");
    }

    public static float getOrigPriceValue(MyCouponModel.Data data) {
        // A null coupon yields 0; otherwise the orig price string is parsed with 0 as the default.
        return null != data ? StringUtil.getFloatFromString(data.getOrigPrice(), 0) : 0;
    }

    public static float getDiscountDifference(CardInfo2 card, MyCouponModel.Data coupon) {
        // Returns the card amount minus the coupon's orig price, so 50 and "5" give 45. A null
        // card gives 0, and a null coupon leaves the full amount.
        return null != card ? card.getAmountValue() - getOrigPriceValue(coupon) : 0;
    }

    public static CharSequence buildCouponTitle(MyCouponModel.Data couponData) {
        return CouponHelper.formatHighlightedText(ResourceUtils.getFormattedString(R.string.coupon_title,
                couponData.getRule().getRuleOrderAmount(),
                couponData.getOrigPrice()));
    }

    public static CharSequence buildAvailableCouponTitle(int size) {
        return CouponHelper.formatHighlightedText(ResourceUtils.getFormattedString(R.string.available_coupon_title, size));
    }

    public static CitizenCardCommonOneButtonDialog showOneButtonDialog(FragmentActivity activity, CharSequence titleSequence, String content) {
        return CitizenCardDialogs.showOneButtonDialog(activity,
                titleSequence,
                content, ResourceUtils.getString(R.string.i_know), new CitizenCardCommonOneButtonDialog.OnOneButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * A null view is ignored. A positive coupon value shows the tips string with the value
     * formatted to two decimals; otherwise the plain pay string is shown.
     */
    public static void setPayTips(TextView tips, float couponValue) {
        if (tips != null) {
            if (couponValue > 0) {
                tips.setText(ResourceUtils.getFormattedString(R.string.bus_card_recharge_pay_tips, StringUtil.formatScale2Decimal(couponValue)));
            } else {
                tips.setText(R.string.bus_card_recharge_pay);
            }
        }
    }

}
