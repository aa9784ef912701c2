/*
 * Shows the result of a finished payment. onInflated binds the views; onStartLoading then reads a
 * PayResultModel from the arguments under extra_data and fills in amounts and order details. If
 * the model or its data is missing, it hides the whole result view instead. Amounts arrive as
 * strings parsed to whole numbers: with a positive deduction, the screen shows their sum plus
 * separate deduction and real-pay rows; with zero, only the real pay amount, in red.
 * startPendingIntent is a separate public entry that launches an Intent stored under
 * pendingIntent.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.model.PayResultModel;
import com.galvalio.pay.sub.main.util.AmountFormatUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 支付完成页面
 */
public class PaySdkFinishFragment extends FFBaseAsyncFragment {
    private LinearLayout payFinishView;
    private TextView payAmountText;
    private TextView discountAmountText;
    private TextView realPayAmountText;
    private View discountContainer;
    private View realPayContainer;
    private TextView orderIdText;
    private TextView instructIdText;
    private TextView successTimeText;
    private TextView payTypeText;
    private RelativeLayout payMoneyLayout;

    private View findContentView(int resId) {
        // Searches mContentView, so it only works once the layout has been inflated.
        return mContentView.findViewById(resId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_finish_fragment;
    }

    @Override
    protected void onStartLoading() {
        // The result must be loaded from arguments before showPayResult reads it.
        loadArguments();
        showPayResult();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
    }

    private void bindViews() {
        payFinishView = (LinearLayout) findContentView(R.id.pay_finish_view);
        payMoneyLayout = (RelativeLayout) findContentView(R.id.rl_pay_money);
        payAmountText = (TextView) findContentView(R.id.tv_pay_money);
        discountAmountText = (TextView) findContentView(R.id.tv_discount_money);
        discountContainer = findContentView(R.id.discount_container);
        realPayAmountText = (TextView) findContentView(R.id.tv_real_pay_money);
        realPayContainer = findContentView(R.id.real_pay_container);
        orderIdText = (TextView) findContentView(R.id.pay_order_id);
        instructIdText = (TextView) findContentView(R.id.pay_instruct_id);
        successTimeText = (TextView) findContentView(R.id.pay_success_time);
        payTypeText = (TextView) findContentView(R.id.pay_type);

        View viewSmartLottery = findContentView(R.id.ly_smart_lottery);
        // The lottery row is optional in the layout and is hidden only when present.
        if (viewSmartLottery != null) {
            viewSmartLottery.setVisibility(View.GONE);
        }
    }

    private PayResultModel payResult;

    /**
     * get pay result from fragment arguments.
     */
    private void loadArguments() {
        // Expects a serialized PayResultModel under extra_data; any other value fails the cast.
        payResult = (PayResultModel) getArguments().getSerializable("extra_data");
    }

    /**
     * show pay result from server.
     */
    private void showPayResult() {
        // A missing result or missing data hides the result view, and no amounts or details are
        // filled in.
        if (payResult == null || payResult.getData() == null) {
            payFinishView.setVisibility(View.GONE);
        } else {
            payFinishView.setVisibility(View.VISIBLE);
            showAmounts();
            showOrderDetails();
        }
    }

    /**
     * show all kinds of amounts.
     */
    private void showAmounts() {
        int fenpay = 0;
        try {
            // A null or non-numeric amount raises NumberFormatException and leaves the value at 0.
            fenpay = Integer.valueOf(payResult.getData().getRealPayAmount());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        int fendiscount = 0;
        try {
            fendiscount = Integer.valueOf(payResult.getData().getDeductionAmount());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // With no deduction, the amount row shows the real pay amount in red with a bottom margin
        // of 50 raw pixels, and both the deduction and real-pay rows are hidden.
        if (fendiscount == 0) {
            realPayContainer.setVisibility(View.GONE);
            discountContainer.setVisibility(View.GONE);
            payAmountText.setText(String.format(getString(R.string.pay_amount), AmountFormatUtil.format(payResult.getData().getRealPayAmount())));
            payAmountText.setTextColor(getResources().getColor(R.color.color_red_price));

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) payMoneyLayout.getLayoutParams();
            params.bottomMargin = 50;
            payMoneyLayout.setLayoutParams(params);
        } else if (fendiscount > 0) {
            realPayContainer.setVisibility(View.VISIBLE);
            discountContainer.setVisibility(View.VISIBLE);
            // The top row shows the sum, so real pay 900 and deduction 100 give "1000" here, with
            // "100" and "900" in the rows below.
            payAmountText.setText(String.format(getString(R.string.pay_amount), AmountFormatUtil.format((fenpay + fendiscount) + "")));
            payAmountText.setTextColor(getResources().getColor(R.color.c2));

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) payMoneyLayout.getLayoutParams();
            params.bottomMargin = 10;
            payMoneyLayout.setLayoutParams(params);

            discountAmountText.setText(String.format(getString(R.string.pay_amount), AmountFormatUtil.format(fendiscount + "")));
            realPayAmountText.setText(String.format(getString(R.string.pay_amount), AmountFormatUtil.format(fenpay + "")));
        }
    }

    /**
     * Show order details.
     */
    private void showOrderDetails() {
        orderIdText.setText(payResult.getData().getOrderId());
        instructIdText.setText(payResult.getData().getPayInstructId());
        successTimeText.setText(formatPayTime(payResult.getData().getPayTime()));
        // Channel string "1103" selects the metrocard app label; any other value, including null,
        // selects the balance label.
        if ("1103".equals(payResult.getData().getPayChannel())) {
            payTypeText.setText(getResources().getString(R.string.galvalio_metrocard_app));
        } else {
            payTypeText.setText(getResources().getString(R.string.galvalio_metrocard_balance_pay));
        }
    }

    /**
     * Format input payment time.
     */
    private String formatPayTime(String strTime) {
        // Both patterns come from string resources and use Locale.CHINA, so parsing and output
        // follow those resource formats.
        SimpleDateFormat sdf2 = new SimpleDateFormat(getString(R.string.data_format_yyyymmdd_hhmmss3), Locale.CHINA);
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.data_format_yyyymmdd_hhmmss4), Locale.CHINA);
        // A null time gives null, leaving the time text empty.
        if (strTime == null) {
            return null;
        }
        try {
            // If parsing fails, the exception is swallowed and the original string is returned
            // unchanged.
            Date date = sdf2.parse(strTime);
            strTime = sdf.format(date);
        } catch (ParseException e) {
        }

        return strTime;
    }

    /**
     * Start the pending intent passed in the arguments, if any.
     */
    public void startPendingIntent() {
        Bundle args = getArguments();
        if (args != null) {
            // Launches only when the arguments exist and contain a non-null Intent under
            // pendingIntent.
            Intent intent = (Intent) args.getParcelable("pendingIntent");
            if (intent != null) {
                getActivity().startActivity(intent);
            }
        }
    }
}
