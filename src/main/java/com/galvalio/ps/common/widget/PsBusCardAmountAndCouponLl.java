package com.galvalio.ps.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;

/**
 * The coupon part under the amount grid of the recharge screens: a row with the coupon title and
 * a check mark that turns the coupon on or off, and a line with the promotion text. The row is
 * hidden while there is no coupon to show. PsBusCardCouponHolder drives it.
 */
public class PsBusCardAmountAndCouponLl extends LinearLayout {

    private LinearLayout couponRow;
    private TextView couponTitleView;
    private ImageView couponCheckView;
    private TextView promotionView;

    private boolean couponChecked;
    private boolean couponEnabled;
    private OnCouponListener couponListener;

    public interface OnCouponListener {
        /** The user turned the coupon on or off with the check mark. */
        void onCouponCheckChanged(boolean checked);

        /** The user tapped the coupon title. */
        void onCouponTitleClicked();
    }

    public PsBusCardAmountAndCouponLl(Context context) {
        super(context);
        init(context);
    }

    public PsBusCardAmountAndCouponLl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PsBusCardAmountAndCouponLl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        couponRow = new LinearLayout(context);
        couponRow.setOrientation(HORIZONTAL);
        couponRow.setGravity(Gravity.CENTER_VERTICAL);
        couponTitleView = new TextView(context);
        couponRow.addView(couponTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        couponCheckView = new ImageView(context);
        couponRow.addView(couponCheckView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        couponRow.setVisibility(GONE);
        addView(couponRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        promotionView = new TextView(context);
        promotionView.setVisibility(GONE);
        addView(promotionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        couponTitleView.setOnClickListener(new TitleClickListener());
        couponCheckView.setOnClickListener(new CheckClickListener());
        refreshCheckView();
    }

    public void setOnCouponListener(OnCouponListener listener) {
        this.couponListener = listener;
    }

    /** Shows the coupon row with the given title; a checked coupon is applied to the order. */
    public void showCoupon(CharSequence title, boolean enabled, boolean checked) {
        couponTitleView.setText(title);
        couponEnabled = enabled;
        couponChecked = enabled && checked;
        refreshCheckView();
        couponRow.setVisibility(VISIBLE);
    }

    public void hideCoupon() {
        couponChecked = false;
        couponEnabled = false;
        refreshCheckView();
        couponRow.setVisibility(GONE);
    }

    public boolean isCouponChecked() {
        return couponChecked;
    }

    /** An empty text hides the promotion line. */
    public void setPromotionText(String text) {
        if (TextUtils.isEmpty(text)) {
            promotionView.setVisibility(GONE);
        } else {
            promotionView.setText(text);
            promotionView.setVisibility(VISIBLE);
        }
    }

    private void refreshCheckView() {
        if (!couponEnabled) {
            couponCheckView.setImageResource(R.drawable.buscard_coupon_checkbox_disable);
        } else {
            couponCheckView.setImageResource(couponChecked
                    ? R.drawable.buscard_coupon_checked : R.drawable.buscard_coupon_unchecked);
        }
    }

    private class CheckClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (!couponEnabled) {
                return;
            }
            couponChecked = !couponChecked;
            refreshCheckView();
            if (couponListener != null) {
                couponListener.onCouponCheckChanged(couponChecked);
            }
        }
    }

    private class TitleClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (couponListener != null) {
                couponListener.onCouponTitleClicked();
            }
        }
    }
}
