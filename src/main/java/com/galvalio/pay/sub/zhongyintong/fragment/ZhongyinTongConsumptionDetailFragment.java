/*
 * Shows the detail of one card transaction. onInflated looks up every label, then loadDetail takes
 * the Account passed in the arguments and requests its detail by card number and order number; the
 * callback fills the labels through showDetail. mAccount is shared by both steps: the request is
 * built from it, and showDetail reads most displayed values from it and only some fields from the
 * response. A "+" sign flag selects the recharge layout, and any other value selects the payment
 * layout.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.util.StringUtil;
import com.galvalio.o2o.framework.util.DateUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongTradeConsumptionDetailModel;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongTradeConsumptionModel;
import com.galvalio.pay.sub.zhongyintong.request.ConsumptionDetailRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

/**
 * 中银通-交易详情Fragment
 */
public class ZhongyinTongConsumptionDetailFragment extends FFBaseAsyncFragment {

    /**
     * Set by loadDetail from the arguments and null until then; showDetail does nothing while it
     * is null.
     */
    private ZhongyinTongTradeConsumptionModel.Account mAccount;
    //交易名称
    private TextView mTradeName;
    //交易金额
    private TextView mTradeAmount;
    //交易类型
    private TextView mTradeType;
    private TextView mTradeTypeValue;
    //订单编号
    private TextView mTradeOrderNo;
    private TextView mTradeOrderNoValue;
    //交易时间
    private TextView mTradeTime;
    private TextView mTradeTimeValue;
    //交易方式
    private TextView mTradeStyle;
    private TextView mTradeStyleValue;
    //交易状态
    private TextView mTradeStatusValue;
    /**
     * Hidden for recharge rows; the payment branch leaves its visibility unchanged.
     */
    private RelativeLayout mTradeTimeCover;

    @Override
    protected void onStartLoading() {}

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zyt_consumption_detail;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Views are looked up before the request is sent so the callback can write to them.
        initViews();
        loadDetail();
    }

    private void initViews() {
        mTradeName = (TextView) mContentView.findViewById(R.id.trade_name);
        mTradeAmount = (TextView) mContentView.findViewById(R.id.trade_amount);
        mTradeType = (TextView) mContentView.findViewById(R.id.trade_type);
        mTradeOrderNo = (TextView) mContentView.findViewById(R.id.trade_order_no);
        mTradeTime = (TextView) mContentView.findViewById(R.id.trade_time);
        mTradeStyle = (TextView) mContentView.findViewById(R.id.trade_style);

        mTradeTypeValue = (TextView) mContentView.findViewById(R.id.trade_type_value);
        mTradeOrderNoValue = (TextView) mContentView.findViewById(R.id.trade_order_no_value);
        mTradeTimeValue = (TextView) mContentView.findViewById(R.id.trade_time_value);
        mTradeStyleValue = (TextView) mContentView.findViewById(R.id.trade_style_value);
        mTradeStatusValue = (TextView) mContentView.findViewById(R.id.trade_status_value);
        mTradeTimeCover = (RelativeLayout) mContentView.findViewById(R.id.trade_time_cover);
    }

    private void loadDetail() {
        Bundle arguments = getArguments();
        // Missing arguments or a missing account leave the labels as inflated, with no loading
        // view and no request.
        if (arguments == null) return;
        mAccount = (ZhongyinTongTradeConsumptionModel.Account) arguments
                .getSerializable("consumption_data");
        if (mAccount == null) return;

        String cardNum = mAccount.getCardNo();
        String orderNum = mAccount.getOutOrderNo();
        showLoadingView();
        ConsumptionDetailRequest detailRequest = new ConsumptionDetailRequest();
        detailRequest.setCardNo(cardNum).setOutOrderNo(orderNum)
        .setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                handleDetail((ZhongyinTongTradeConsumptionDetailModel) data);
            }
            public void handleDetail(ZhongyinTongTradeConsumptionDetailModel data) {
                // The response may arrive after the fragment is detached; returning here keeps the
                // callback away from its views and resources.
                if (!isAdded()) return;

                // Dismissed before the null check so a null response still clears the loading
                // view.
                dismissLoadingView();
                if (data == null) return;

                // A successful status with null data shows nothing; a failed status shows the
                // server message as a toast.
                if (ResponseUtils.isSuccess(data.getStatus())) {
                    if (data.getData() != null) {
                        showDetail(data.getData());
                    }
                } else {
                    ToastUtils2.show(data.getMessage());
                }
            }
        });
        RpcRequest<ZhongyinTongTradeConsumptionDetailModel> request = detailRequest.build();
        // The policy is set on the built request before send, so it applies to this call.
        request.setRetryPolicy(new TimeoutRetryPolicy(6000, 15000, 0, 1F));
        request.send();
    }

    private void showDetail(ZhongyinTongTradeConsumptionDetailModel.Data data) {
        if (data != null && mAccount != null) {
            // payAmount is read as a numeric string of hundredths. Dividing by 100 and formatting
            // to two decimals, prefixed with the sign flag, turns "+" and "1250" into "+12.50".
            // Float.valueOf throws if the string is null or not a number.
            float fen = Float.valueOf(mAccount.getPayAmount());
            float formatFen = fen / 100;
            mTradeAmount.setText(mAccount.getSignFlag() + String.format("%.2f", formatFen));
            mTradeStatusValue.setText(mAccount.getOrderStatusName());
            // The literal goes first in the equals call so a null sign flag falls to the payment
            // branch instead of throwing.
            if ("+".equals(mAccount.getSignFlag())) {
                //充值交易
                mTradeTimeCover.setVisibility(View.GONE);
                mTradeName.setText(mAccount.getMerchantName());
                mTradeType.setText(getString(R.string.zyt_recharge_trade_type));
                mTradeOrderNo.setText(getString(R.string.zyt_recharge_trade_order_no));
                mTradeStyle.setText(getString(R.string.zyt_recharge_trade_style));

                // Recharge rows take the type and order values from the response, but the merchant
                // name and time from mAccount.
                mTradeTypeValue.setText(data.getPayInfo());
                mTradeOrderNoValue.setText(data.getTransferInfo());
                // crtTime is parsed with the pattern yyyyMMddHHmmss and shown as yyyy.MM.dd
                // HH:mm:ss in the style row, because the time row is hidden in this branch.
                mTradeStyleValue.setText(DateUtils.formatDate("yyyy.MM.dd HH:mm:ss",
                        DateUtils.parseDate("yyyyMMddHHmmss", mAccount.getCrtTime())));
            } else {
                //支付交易
                mTradeName.setText(data.getMerchantName());
                mTradeType.setText(getString(R.string.zyt_consumption_trade_type));
                mTradeOrderNo.setText(getString(R.string.zyt_consumption_trade_order_no));
                mTradeTime.setText(getString(R.string.zyt_consumption_trade_time));
                mTradeStyle.setText(getString(R.string.zyt_consumption_trade_style));

                mTradeTypeValue.setText(mAccount.getOrderTypeName());
                // The order number is passed to getStrBySpitCharactor with a group size of 4 and a
                // space separator.
                mTradeOrderNoValue.setText(StringUtil.getStrBySpitCharactor(mAccount.getOutOrderNo(), 4, " "));
                mTradeTimeValue.setText(DateUtils.formatDate("yyyy.MM.dd HH:mm:ss",
                        DateUtils.parseDate("yyyyMMddHHmmss", mAccount.getCrtTime())));
                mTradeStyleValue.setText(data.getPayModeName());

            }
        }
    }
}
