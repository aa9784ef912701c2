/*
 * ListView adapter for pushed coupons on BaseListAdapter. bindItemView sets the title, a subtitle
 * or a styled price line, a styled distance line, and an action label that depends on the coupon
 * type. When a listener is set, it attaches a CouponPushClickListener that reports the coupon's
 * action URL, type and product number. Styling is done by building SpannableStringBuilder values
 * from the adapter's context resources. Every row bind reads the listener field, so setListener
 * affects only rows bound after it.
 */
package com.galvalio.o2o.business.parking.mvc.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.model.ParkingPushCouponListModel;
import com.mirero.base.utils.ResourceUtils;

/**
 * 推券列表适配器
 */

public class CouponPushListAdapter extends BaseListAdapter<ParkingPushCouponListModel.DataBean.CouponsBean> {

    /**
     * Package-visible so CouponPushClickListener can read it when a click happens.
     */
    OnCouponClickListener listener;

    public CouponPushListAdapter(Context context) {
        super(context);
    }


    @Override
    protected View inflateItemView(LayoutInflater inflater, int viewType, ViewGroup parent) {
        return inflater.inflate(R.layout.layout_park_coupon_push_list_item_view, parent, false);
    }

    @Override
    protected void bindItemView(int position, ParkingPushCouponListModel.DataBean.CouponsBean caseBean, ViewHolder viewHolder, ViewGroup parent) {
        viewHolder.getTextView(R.id.coupon_title).setText(caseBean.getTitle());
        // getCouponType must not be null: both this call and the switch below throw
        // NullPointerException on null. This test ignores case but the switch cases do not.
        if (caseBean.getCouponType().equalsIgnoreCase("002")) {  //002 类型显示售价和带删除线的原价
            // For sale price 9.9 and marketing value 20 the text is "¥9.9 ¥20". The first four
            // characters are red, characters 1 to 5 are large, and "¥20" is struck through.
            CharSequence salePrice = buildPriceSpan("¥" + caseBean.getSalePrice() + " ¥" + caseBean.getMarketingValue());
            viewHolder.getTextView(R.id.coupon_sub_title).setText(salePrice == null ? "" : salePrice);
        } else {
            viewHolder.getTextView(R.id.coupon_sub_title).setText(caseBean.getSubTitle());
        }
        //判断 副标题 是否为空 是 则不显示
        if (caseBean.getSubTitle() == null || caseBean.getSubTitle().equals("")) {
            // This test reads getSubTitle even for type 002, so a 002 coupon's price line is
            // hidden whenever its subtitle is null or empty.
            viewHolder.getTextView(R.id.coupon_sub_title).setVisibility(View.GONE);
        } else {
            viewHolder.getTextView(R.id.coupon_sub_title).setVisibility(View.VISIBLE);
        }
        //判断 距离 是否为空 是 则不显示
        if (caseBean.getDistance() == null || caseBean.getDistance().equals("")) {
            viewHolder.getTextView(R.id.coupon_push_distance).setVisibility(View.GONE);
        } else {
            viewHolder.getTextView(R.id.coupon_push_distance).setVisibility(View.VISIBLE);
        }
        // Built even when the distance line is hidden. A null distance is turned into the text
        // null by string concatenation.
        CharSequence salePrice = buildDistanceSpan("最近的店距离您 " + caseBean.getDistance());
        viewHolder.getTextView(R.id.coupon_push_distance).setText(salePrice == null ? "" : salePrice);

        //有回调时才设置券的点击事件
        if (listener != null) {
            // With no listener, nothing is set here. A handler that an earlier bind set on a
            // recycled row stays in place.
            viewHolder.getTextView(R.id.turnUrl).setOnClickListener(new CouponPushClickListener(this, caseBean));
        }
        //根据券的类型显示相对应的文字
        switch (caseBean.getCouponType()) {
            case "001":
                viewHolder.getTextView(R.id.turnUrl).setText(ResourceUtils.getString(R.string.park_coupon_free_get));
                break;
            case "002":
                viewHolder.getTextView(R.id.turnUrl).setText(ResourceUtils.getString(R.string.park_coupon_snap_up));
                break;
            case "004":
                viewHolder.getTextView(R.id.turnUrl).setText(ResourceUtils.getString(R.string.park_coupon_immediate_check));
                break;
            // Other types leave turnUrl's text as it was, which on a recycled row is the previous
            // item's label.
            default:
                break;
        }

    }

    private SpannableStringBuilder buildPriceSpan(String str) {
        // The prefix ends at the first space. A sale price that itself contains a space moves
        // every span boundary.
        if (str.contains(" ")) {
            String prefix = str.split(" ")[0];
            int i = prefix.length();
            return buildPriceSpan(str, i);
        } else {
            return null;
        }
    }

    public SpannableStringBuilder buildPriceSpan(String str, int i) {
        SpannableStringBuilder style = null;
        // Returns null when str is empty or context is null. The caller then shows empty text.
        if (!TextUtils.isEmpty(str) && context != null) {
            style = new SpannableStringBuilder(str);

            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.park_coupon_push_red_color)), 0, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.h2)), 1, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The span boundaries assume str is prefix, one space, then the struck-out part. An i
            // past the end of str throws IndexOutOfBoundsException.
            style.setSpan(new StrikethroughSpan(), i + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    private SpannableStringBuilder buildDistanceSpan(String str) {
        // For the text with distance 1.2km appended, i is the length of the text before the first
        // space. Only the characters after that space, including 1.2km, are coloured.
        String prefix = str.split(" ")[0];
        int i = prefix.length();
        return buildDistanceSpan(str, i);
    }

    //显示距离的颜色
    public SpannableStringBuilder buildDistanceSpan(String str, int i) {
        SpannableStringBuilder style = null;
        if (!TextUtils.isEmpty(str) && context != null) {
            style = new SpannableStringBuilder(str);

            // Colours from just after the first space to the end, so the leading phrase keeps the
            // default colour.
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.park_add_license_background_color)), i + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    /**
     * 设置 回调
     */
    public void setListener(OnCouponClickListener listener) {
        // Does not call notifyDataSetChanged. Rows that are already bound get handlers only after
        // their next bind.
        this.listener = listener;
    }

    /**
     * Item中 券信息的回调
     * actionUrl  券的跳转地址
     * couponType 券的类型
     * productNo  券的编号
     */
    public interface OnCouponClickListener {
        void onCouponClick(String actionUrl, String couponType, String productNo);
    }
}
