/*
 * Single coupon row showing the coupon title and a formatted expiry date; create inflates it and
 * bind fills the two text views.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.helper.PromotionShowHelper;
import com.galvalio.o2o.business.classic.model.CouponShowModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

public class CouponShowItemView extends LinearLayout {
    /**
     * Assigned in onFinishInflate and null until then.
     */
    private TextView nameView, dateView;

    public CouponShowItemView(Context context) {
        this(context, null);
    }

    public CouponShowItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponShowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static CouponShowItemView create(ViewGroup parent) {
        return (CouponShowItemView) ViewInflater.inflate(parent, R.layout.item_view_coupon_show);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = (TextView) findViewById(R.id.coupon_show_txt_name);
        dateView = (TextView) findViewById(R.id.coupon_show_txt_date);
    }

    /**
     * Requires the view to have come through inflation, because the text views are only looked up
     * in onFinishInflate.
     */
    public void bind(CouponShowModel.CouponsBean entity) {
        nameView.setText(entity.getTitle());
        // PromotionShowHelper formats the end time, and the result is inserted into the
        // coupon_format_time string resource.
        dateView.setText(ResourceUtils.getString(R.string.coupon_format_time, new Object[]{PromotionShowHelper.formatTime(entity.getValidEndTime())}));
    }
}
