/*
 * Holds one row of the coupon selection list, inflated from trade_select_coupon_item2: a checkbox
 * plus name, value, coupon amount and use-condition texts. All are bound by id in onFinishInflate
 * and handed out through getters.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class CartSelectCouponItemView  extends RelativeLayout implements ViewProvider {

    private CheckBox checkbox;
    private TextView name;
    private TextView value;
    private TextView couponMoney;
    private TextView couponUseCondition;

    /**
     * Only the XML constructor exists, so instances come from inflate or layout files; new
     * CartSelectCouponItemView(context) does not compile.
     */
    public CartSelectCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        checkbox = (CheckBox) findViewById(R.id.cb_selected);
        name = (TextView) findViewById(R.id.tv_name);
        value = (TextView) findViewById(R.id.tv_value);
        couponMoney = (TextView) findViewById(R.id.coupon_money);
        couponUseCondition = (TextView) findViewById(R.id.coupon_use_condition);
    }

    /**
     * The root of trade_select_coupon_item2 must be this class for the cast to succeed.
     */
    public static CartSelectCouponItemView inflate(ViewGroup parent) {
        return (CartSelectCouponItemView) ViewInflater.inflate(parent, R.layout.trade_select_coupon_item2);
    }

    public TextView getCouponMoney() {
        return couponMoney;
    }

    public TextView getCouponUseCondition() {
        return couponUseCondition;
    }

    /**
     * The checkbox state is not linked to any data here; callers must set it and read it for each
     * row.
     */
    public CheckBox getCheckbox() {
        return checkbox;
    }

    public TextView getName() {
        return name;
    }

    public TextView getValue() {
        return value;
    }
}
