/*
 * A coupon row for flash-pay coupon selection, with a check box, name, value, coupon amount and
 * use-condition text. It has only the attribute constructor, so it is built by XML inflation
 * through inflate, which casts the layout root to this class. Children are looked up in
 * onFinishInflate and exposed through getters. The row keeps no selection state of its own beyond
 * its check box.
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

public class FlashPaySelectCouponItemView extends RelativeLayout implements ViewProvider {
    private CheckBox checkbox;
    private TextView name;
    private TextView value;

    private TextView couponMoney;
    private TextView couponUseCondition;
    public FlashPaySelectCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Uses the same check box, name and value ids as SelectCouponItemView, plus two text views
        // for the coupon amount and its use condition.
        checkbox = (CheckBox) findViewById(R.id.cb_selected);
        name = (TextView) findViewById(R.id.tv_name);
        value = (TextView) findViewById(R.id.tv_value);

        couponMoney= (TextView)findViewById(R.id.coupon_money);
        couponUseCondition = (TextView)findViewById(R.id.coupon_use_condition);
    }

    /**
     * The cast requires the root of the flash_pay_select_coupon_item layout to be this class.
     */
    public static FlashPaySelectCouponItemView inflate(ViewGroup parent) {
        return (FlashPaySelectCouponItemView) ViewInflater.inflate(parent, R.layout.flash_pay_select_coupon_item);
    }

    public TextView getCouponMoney() {
        return couponMoney;
    }
    public TextView getCouponUseCondition() {
        return couponUseCondition;
    }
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
