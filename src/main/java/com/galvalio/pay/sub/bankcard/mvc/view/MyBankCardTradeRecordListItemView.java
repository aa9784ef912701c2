/*
 * A row for a card's trade record list: after inflation it finds the product name, amount, date
 * and status text views and exposes them through getters so a binder can write one record into
 * them. The four fields stay null until onFinishInflate runs, so the getters are useful only on an
 * inflated view. getView returns this row.
 */
package com.galvalio.pay.sub.bankcard.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MyBankCardTradeRecordListItemView extends LinearLayout implements ViewProvider {

    private TextView productNameView;
    private TextView tradeAmountView;
    private TextView tradeDateView;
    private TextView tradeStatusView;

    public MyBankCardTradeRecordListItemView(Context context) {
        super(context);
    }

    public MyBankCardTradeRecordListItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Inflates the trade record row layout into parent; a root of another class makes the cast
     * throw ClassCastException.
     */
    public static MyBankCardTradeRecordListItemView inflate(ViewGroup parent) {
        return (MyBankCardTradeRecordListItemView) ViewInflater.inflate(parent, R.layout.layout_listitem_pay_sub_my_bank_card_trade_record);
    }

    /**
     * Child lookup happens here because the children are attached only once inflation finishes;
     * looking them up in a constructor would find nothing.
     */
    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }

    private void bindViews() {

        productNameView = (TextView)findViewById(R.id.tv_trade_name);
        tradeAmountView = (TextView)findViewById(R.id.tv_amount);
        tradeDateView = (TextView)findViewById(R.id.tv_date);
        tradeStatusView = (TextView)findViewById(R.id.tv_status);
    }

    public TextView getProductNameText() {

        return productNameView;
    }

    public TextView getTradeAmountText() {

        return tradeAmountView;
    }

    public TextView getTradeDateText() {

        return tradeDateView;
    }

    public TextView getTradeStatusText() {

        return tradeStatusView;
    }

    @Override public View getView() {
        return this;
    }
}
