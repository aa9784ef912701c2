package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.home.model.CouponItemModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.mirero.mvc.ViewProvider;

/**
 * One coupon row of the shopping home's coupon list: picture, name, tip, price and sold count. A
 * mask covers the row when the coupon is sold out or over. The bound CouponItemModel.Item is the
 * view's tag; a tap opens its detail page.
 */
public class GouwuCouponItemView extends FrameLayout implements ViewProvider, CouponTrackable {

    private GalvalioImageView couponImg;
    private TextView couponName;
    private TextView couponTip;
    private TextView couponPrice;
    private TextView couponNumUsed;
    private View maskLay;

    public GouwuCouponItemView(Context context) {
        super(context);
        init();
    }

    public GouwuCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static GouwuCouponItemView inflate(ViewGroup parent) {
        GouwuCouponItemView view = new GouwuCouponItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private TextView newText(float sizeSp, String color) {
        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setTextColor(Color.parseColor(color));
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        return text;
    }

    private void init() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        row.setPadding(padding, padding / 2, padding, padding / 2);

        couponImg = new GalvalioImageView(getContext());
        row.addView(couponImg, new LinearLayout.LayoutParams(dp(80), dp(80)));

        LinearLayout info = new LinearLayout(getContext());
        info.setOrientation(LinearLayout.VERTICAL);
        info.setPadding(padding, 0, 0, 0);

        couponName = newText(15, "#333333");
        info.addView(couponName);
        couponTip = newText(12, "#999999");
        info.addView(couponTip);

        LinearLayout bottom = new LinearLayout(getContext());
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.BOTTOM);
        couponPrice = newText(12, "#fd6154");
        bottom.addView(couponPrice, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        couponNumUsed = newText(11, "#999999");
        bottom.addView(couponNumUsed);
        info.addView(bottom, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        row.addView(info, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        maskLay = new View(getContext());
        maskLay.setBackgroundColor(Color.parseColor("#99ffffff"));
        maskLay.setVisibility(GONE);
        addView(maskLay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        setOnClickListener(new GouwuCouponItemView$1(this));
    }

    public GalvalioImageView getCouponImg() {
        return couponImg;
    }

    public TextView getCouponName() {
        return couponName;
    }

    public TextView getCouponTip() {
        return couponTip;
    }

    public TextView getCouponPrice() {
        return couponPrice;
    }

    public TextView getCouponNumUsed() {
        return couponNumUsed;
    }

    public View getMaskLay() {
        return maskLay;
    }

    /**
     * Reports the exposure of the bound coupon on the promotion coupon list.
     */
    @Override
    public void onItemSelected(String dataSourceName) {
        Object tag = getTag();
        if (tag instanceof CouponItemModel.Item) {
            CouponItemModel.Item item = (CouponItemModel.Item) tag;
            HomeTrackUtils.trackPromotionCouponListExposure(String.valueOf(item.mIndex), item.getId(), item.getType());
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
