/*
 * Scrollable detail screen for one trade record. When inflation finishes, onFinishInflate binds
 * the name, amount, discount and real-pay rows, order and payment numbers, success time, status,
 * root layout, divider and a shared PayInfoView. The getters return those widgets so outside code
 * can fill them in. All getters return null if the view was created without inflating a layout.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;

/**
 * 交易记录，详情
 * 
 */
public class TradeRecordDetailView extends ScrollView implements ViewProvider {

    private TextView tradeName;
    private TextView tradeAmount;
    private TextView tradeOrderNum;
    private TextView payNum;
    private TextView tradeSuccessTime;
    private TextView tradeStatus;
    private TextView discountAmount;
    private TextView realPayAmount;

    /**
     * These two give the caller access to layout structure as well as text: the trade_detail
     * LinearLayout and the divider.
     */
    private LinearLayout rootLayout;
    private View divider;

    private PayInfoView payInfoView;
    //金额
    private View discountContainer;
    private View realPayContainer;

    public TradeRecordDetailView(Context context) {
        super(context);
    }

    public TradeRecordDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeRecordDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs after the layout's children are attached; calling the lookups any earlier would return
     * null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    /**
     * Missing ids leave their fields null silently. The divider and the two containers are fetched
     * without a cast, so their lookups work whatever widget type the layout uses, while the others
     * throw ClassCastException on a type mismatch.
     */
    private void initViews() {
        tradeName = (TextView) findViewById(R.id.tv_trade_name);
        tradeAmount = (TextView) findViewById(R.id.tv_trade_amount);
        
        discountAmount = (TextView) findViewById(R.id.tv_discount_amount);
        realPayAmount = (TextView) findViewById(R.id.tv_real_pay_amount);
        discountContainer = findViewById(R.id.discount_container);
        realPayContainer = findViewById(R.id.real_pay_container);
        
        tradeOrderNum = (TextView) findViewById(R.id.tv_trade_order_num);
        payNum = (TextView) findViewById(R.id.tv_pay_num);
        tradeSuccessTime = (TextView) findViewById(R.id.tv_trade_success_time);
        tradeStatus = (TextView) findViewById(R.id.tv_trade_status);

        rootLayout = (LinearLayout) findViewById(R.id.trade_detail);
        divider = findViewById(R.id.tv_divider);

        payInfoView = (PayInfoView) findViewById(R.id.pay_info_view);
    }

    public TextView getTradeName() {
        return tradeName;
    }

    public TextView getTradeAmount() {
        return tradeAmount;
    }

    public TextView getTradeOrderNum() {
        return tradeOrderNum;
    }

    public TextView getPayNum() {
        return payNum;
    }

    public TextView getTradeSuccessTime() {
        return tradeSuccessTime;
    }

    public TextView getTradeStatus() {
        return tradeStatus;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public View getDivider() { return divider; }

    public PayInfoView getPayInfoView() {
        return payInfoView;
    }
    
    /**
     * Returns this instance, so the ViewProvider contract exposes the same object whose children
     * the getters return.
     */
    @Override
    public View getView() {
        return this;
    }

    public TextView getDiscountAmount() {
        return discountAmount;
    }

    public TextView getRealPayAmount() {
        return realPayAmount;
    }

    /**
     * The containers are typed as plain View, so callers get only View-level methods on them,
     * unlike the TextView amounts inside the rows.
     */
    public View getRealPayContainer() {
        return realPayContainer;
    }

    public View getDiscountContainer() {
        return discountContainer;
    }
}
