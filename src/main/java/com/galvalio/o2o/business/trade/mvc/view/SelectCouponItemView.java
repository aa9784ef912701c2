/*
 * A coupon row for the trade coupon picker, with a check box, name, value and payment-limit text.
 * inflate builds it from its layout and casts the root to this class; the class has only the
 * attribute constructor used by XML inflation. Child views are looked up in onFinishInflate and
 * returned by getters, for callers to fill the texts and to read or set the check state.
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

public class SelectCouponItemView extends RelativeLayout implements ViewProvider {

    private CheckBox checkbox;
    private TextView name;
    private TextView value;
    private TextView payLimit;

    public SelectCouponItemView(Context context, AttributeSet attrs) {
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
        // findViewById returns null when an id is absent, so each getter returns null if the
        // inflated layout lacks that child.
        payLimit = (TextView) findViewById(R.id.tv_pay_limit);
    }

    public static SelectCouponItemView inflate(ViewGroup parent) {
        // The cast requires the root of trade_select_coupon_item to be this class.
        return (SelectCouponItemView) ViewInflater.inflate(parent, R.layout.trade_select_coupon_item);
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

    public TextView getPayLimit() {
        return payLimit;
    }
}
