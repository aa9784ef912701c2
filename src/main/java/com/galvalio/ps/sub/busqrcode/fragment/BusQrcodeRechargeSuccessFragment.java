/*
 * Shows the result of a bus QR code recharge and sends the user back to the bus card screen when
 * they leave. Callers pack the recharge data, card number and card type with buildArguments, and
 * onParseArgs reads them back under the same keys. onInflated looks up the views and
 * onStartLoading fills them, so fillData depends on findViews having run first. Leaving through
 * the back key or the title-bar "complete" button both open the bus card screen for the same
 * cardType and cardNo.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.buscard.util.AmountFormatter;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeUrlUtil;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRechargeModel;
import com.galvalio.ps.sub.busqrcode.view.BusQrcodeCommonItemView;

/**
 * Description:公交二维码充值-成功
 */
public class BusQrcodeRechargeSuccessFragment extends FFBaseAsyncFragment {

    private TextView descTextView;  //描述
    private BusQrcodeCommonItemView amountItem,orderNoItem,payNoItem,timeItem,paymentItem;
    private LinearLayout infoLayout;
    private BusQrcodeRechargeModel.Data rechargeData;
    /**
     * Package-private rather than private so that the click listener
     * BusQrcodeRechargeSuccessFragment$1 can read cardType and cardNo.
     */
    String cardType;
    String cardNo;

    @Override
    protected int getTitleResId() {
        return R.string.bus_card_recharge;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bus_qrcode_recharge_success;
    }

    @Override
    protected void onParseArgs(@NonNull Bundle args) {
        super.onParseArgs(args);
        // Null when the key is absent, in which case fillData leaves every view untouched.
        rechargeData = (BusQrcodeRechargeModel.Data) args.getSerializable("card_data");
        cardNo = args.getString("card_no");
        cardType = args.getString("card_type");
    }

    @Override
    protected void onStartLoading() {
        fillData();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        findViews();
    }

    @Override
    public boolean onBackPressed() {
        // The bus card screen is opened before delegating, so the returned value is whatever the
        // base class decides.
        ServiceProvider.getCommonService().getBusCardNavigator().openBusCard(getContext(), cardType, cardNo,0);
        return super.onBackPressed();
    }

    @Override
    public void onCreateMenu() {
        setupRightButton();
    }

    /**
     * The keys written here must stay identical to those read in onParseArgs.
     */
    public static Bundle buildArguments(BusQrcodeRechargeModel.Data data, String cardType, String cardNo) {
        Bundle args = new Bundle();
        args.putSerializable("card_data", data);
        args.putString("card_no", cardNo);
        args.putString("card_type", cardType);
        return args;
    }

    private void setupRightButton() {
        TextView rightView = TitleBarUtil.getRightTextView(getContext(), R.string.complete);
        rightView.setOnClickListener(new BusQrcodeRechargeSuccessFragment$1(this));
        setRightTitleView(rightView);
    }

    private void findViews() {

        descTextView = (TextView) mContentView.findViewById(R.id.bus_card_recharge_des_text);
        amountItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.bus_card_recharge_amount_text);
        orderNoItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.bus_card_recharge_order_no_text);
        payNoItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.bus_card_recharge_pay_no_text);
        timeItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.bus_card_recharge_time_text);
        paymentItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.bus_card_recharge_payment_text);
        infoLayout = (LinearLayout) mContentView.findViewById(R.id.bus_card_recharge_info_layout);

    }

    private void fillData() {
        // Without recharge data nothing is filled, and infoLayout keeps whatever visibility the
        // layout gives it.
        if (rechargeData != null) {
            String rechargeStr = "";
            String balanceStr = "";
            // Chooses the unit. If isAcEnabled holds, the transfer and the count-account balance
            // are shown as counts. Otherwise they are shown as money: the transfer goes through
            // centsToYuan, and the amount-account balance goes through centsStringToYuan.
            if(BusQrcodeUrlUtil.isAcEnabled(rechargeData)) {
                rechargeStr = getString(R.string.qr_bus_card_recharge_this_recharge, getString(
                        R.string.bus_qrcode_record_detail_times, rechargeData.getTransfer()));
                balanceStr = getString(R.string.bus_qrcode_record_detail_times, rechargeData.getNumAcct().getBal());
            } else {
                rechargeStr = getString(R.string.qr_bus_card_recharge_this_recharge, getString(
                        R.string.bus_qrcode_record_detail_money, AmountFormatter.centsToYuan(rechargeData.getTransfer())));
                balanceStr = getString(R.string.bus_qrcode_record_detail_money,
                        AmountFormatter.centsStringToYuan(rechargeData.getAmtAcct().getBal()));
            }
            // Only the description gets colored text. The balance and the order details below are
            // set as plain text.
            setColoredText(descTextView, rechargeStr);
            amountItem.getTvContent().setText(balanceStr);
            orderNoItem.getTvContent().setText(rechargeData.getOrderNo());
            payNoItem.getTvContent().setText(rechargeData.getPaySeqNo());
            timeItem.getTvContent().setText(rechargeData.getPaySuccessTime());
            paymentItem.getTvContent().setText(rechargeData.getPayMethod());
            // The info block is shown only after every item has been filled.
            infoLayout.setVisibility(View.VISIBLE);



        }
    }

    /**
     * 设置部分文字颜色
     */
    private void setColoredText(TextView textView, String text) {
        // A null text leaves the TextView's current text in place.
        if (text == null) {
            return;
        }

        Spannable spannable = new SpannableString(text);
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(getResources().getColor(
                R.color.bus_qrcode_recharge_success_amount_color));
        // Colors the text from index 7 to its end. The text must be at least 7 characters long,
        // because setSpan rejects a start beyond the end. SPAN_EXCLUSIVE_INCLUSIVE means that text
        // appended at the end would take the same color.
        spannable.setSpan(foregroundSpan, 7, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        textView.setText(spannable);
    }
}
