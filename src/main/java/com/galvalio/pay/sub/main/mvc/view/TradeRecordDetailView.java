/*
 * A scroll view for the trade detail screen. Once layout inflation finishes, it finds each child
 * view by id and keeps it in a field. The getters hand those views to whatever code fills in the
 * trade name, amounts, discount rows, order and payment numbers, status, refund and reversal
 * sections. The view holds no trade data of its own.
 */
package com.galvalio.pay.sub.main.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.uuzuche.lib_zxing.widget.BarcodeView;
import com.mirero.mvc.ViewProvider;

public class TradeRecordDetailView extends ScrollView implements ViewProvider {
    private TextView tradeName;
    private TextView tradeAmount;

    private View discountContainer;
    private TextView discountAmount;
    private View realPayContainer;
    private TextView realPayAmount;

    private TextView tradeOrderNum;
    private TextView payNum;
    private TextView tradeSuccessTime;
    private TextView tradeStatus;
    private LinearLayout rootLayout;
    private View divider;
    private PayInfoView payInfoView;

    private LinearLayout discountLayout;
    private View tradeAmountDivider;
    private View discountAmountDivider;

    private LinearLayout tradeRevertLayout;
    private BarcodeView barcodeView;
    private TextView outTradeOrder;

    private LinearLayout refundLayout;

    /**
     * A view created in code leaves every field null, because only layout inflation calls
     * onFinishInflate.
     */
    public TradeRecordDetailView(Context context) {
        super(context);
    }

    public TradeRecordDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeRecordDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookup has to wait until this point, because the child views are added only as
        // inflation fills this view, just before this callback.
        initViews();
    }

    /**
     * Each id must exist in the inflated layout, and each cast must match the view type declared
     * there. Otherwise a ClassCastException is thrown here, or a getter later returns null.
     * tradeOrderNum is dereferenced at the end of this method.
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
        discountLayout = (LinearLayout) findViewById(R.id.discount_layout);
        tradeAmountDivider = findViewById(R.id.trade_amount_divider);
        discountAmountDivider = findViewById(R.id.discount_amount_divider);
        tradeRevertLayout = (LinearLayout) findViewById(R.id.trade_revert_layout);
        barcodeView = (BarcodeView) findViewById(R.id.barcode_view);
        outTradeOrder = (TextView) findViewById(R.id.out_trade_order);
        refundLayout = (LinearLayout) findViewById(R.id.trade_refund_layout);
        // let the order number wrap onto several lines
        tradeOrderNum.setSingleLine(false);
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

    public LinearLayout getRefundLayout() {
        return refundLayout;
    }

    public View getDivider() {
        return divider;
    }

    public PayInfoView getPayInfoView() {
        return payInfoView;
    }

    /**
     * The ViewProvider hook returns this scroll view itself, so callers attach the whole detail
     * screen.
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

    public View getRealPayContainer() {
        return realPayContainer;
    }

    public View getDiscountContainer() {
        return discountContainer;
    }

    public LinearLayout getDiscountLayout() {
        return discountLayout;
    }

    public View getTradeAmountDivider() {
        return tradeAmountDivider;
    }

    public View getDiscountAmountDivider() {
        return discountAmountDivider;
    }

    public LinearLayout getTradeRevertLayout() {
        return tradeRevertLayout;
    }

    public BarcodeView getBarcodeView() {
        return barcodeView;
    }

    /**
     * The getter's name differs from the field it returns, outTradeOrder.
     */
    public TextView getOutTraderOrderView() {
        return outTradeOrder;
    }

}
