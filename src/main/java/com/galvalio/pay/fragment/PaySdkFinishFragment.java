/*
 * Shows the outcome of a completed payment from a PayResultModel passed in the fragment arguments.
 * Views are looked up in onInflated, and then onStartLoading reads the argument and fills them.
 * The amount area has two layouts. With no deduction it shows one red amount. With a positive
 * deduction it shows the original total, the discount and the amount actually paid. Below that it
 * shows the order id, instruction id, formatted pay time and a label picked from the pay channel.
 * The host can call startPendingIntent to launch an Intent that was also passed in the arguments.
 */
package com.galvalio.pay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.model.PayResultModel;
import com.galvalio.pay.util.AmountFormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PaySdkFinishFragment extends AsyncLoadFragment {
    
    private LinearLayout payFinishView;
    private RelativeLayout payMoneyLayout;
    private TextView payMoneyText;
    private TextView discountMoneyText;
    private TextView realPayMoneyText;
    private View discountContainer;
    private View realPayContainer;
    private TextView orderIdText;
    private TextView instructIdText;
    private TextView successTimeText;
    private TextView payTypeText;
    
    /**
     * Result read from the "extra_data" argument. It stays null until loadArguments runs, and
     * showContent treats a null value as nothing to show.
     */
    private PayResultModel payResult;
    
    /**
     * Depends on mContentView already being inflated, so it may only be called from onInflated
     * onward.
     */
    private View findView(int res) {
        return mContentView.findViewById(res);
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
        // The argument must be loaded before showContent reads it. showContent also uses the view
        // fields set by bindViews, so onInflated has to run before this method.
        loadArguments();
        showContent();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
    }
    
    private void bindViews() {
        
        payFinishView = (LinearLayout) findView(R.id.pay_finish_view);
        payMoneyLayout = (RelativeLayout) findView(R.id.rl_pay_money);
        payMoneyText = (TextView) findView(R.id.tv_pay_money);
        discountMoneyText = (TextView) findView(R.id.tv_discount_money);
        discountContainer = findView(R.id.discount_container);
        realPayMoneyText = (TextView) findView(R.id.tv_real_pay_money);
        realPayContainer = findView(R.id.real_pay_container);
        orderIdText = (TextView) findView(R.id.pay_order_id);
        instructIdText = (TextView) findView(R.id.pay_instruct_id);
        successTimeText = (TextView) findView(R.id.pay_success_time);
        payTypeText = (TextView) findView(R.id.pay_type);
        // The smart lottery block is looked up without a cast and hidden only if the layout
        // contains it.
        View smartLotView = findView(R.id.ly_smart_lottery);
        if (smartLotView != null) {
            smartLotView.setVisibility(View.GONE);
        }
    }
    
    private void loadArguments() {
        Bundle extras = getArguments();
        // Assumes the arguments Bundle exists. A missing "extra_data" key leaves payResult null,
        // and showContent then hides the panel.
        payResult = (PayResultModel) extras.getSerializable("extra_data");
    }
    
    private void showContent() {
        // A missing result or missing data hides the whole finish panel and skips every amount and
        // info update.
        if (payResult == null || payResult.getData() == null) {
            payFinishView.setVisibility(View.GONE);
            return;
        }
        payFinishView.setVisibility(View.VISIBLE);
        
        updateAmounts();
        updatePayInfo();
    }
    
    private void updateAmounts() {
        // Null or non-numeric strings make Integer.valueOf throw NumberFormatException, which is
        // caught, so the amount stays 0. For example, a deduction of "abc" is treated as no
        // deduction.
        int realPayAmount = 0;
        try {
            realPayAmount = Integer.valueOf(payResult.getData().getRealPayAmount());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        int deductionAmount = 0;
        try {
            deductionAmount = Integer.valueOf(payResult.getData().getDeductionAmount());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        
        // When there is no deduction, the raw real-pay string is formatted directly, not the
        // parsed int. A bottom margin of 50 makes up for the hidden discount and real-pay rows.
        if (deductionAmount == 0) {
            realPayContainer.setVisibility(View.GONE);
            discountContainer.setVisibility(View.GONE);
            payMoneyText.setText(String.format(getString(R.string.pay_amount), AmountFormatUtils.formatAmount(payResult.getData().getRealPayAmount())));
            payMoneyText.setTextColor(getResources().getColor(R.color.color_red_price));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) payMoneyLayout.getLayoutParams();
            params.bottomMargin = 50;
            payMoneyLayout.setLayoutParams(params);
        } else if (deductionAmount > 0) {
            realPayContainer.setVisibility(View.VISIBLE);
            discountContainer.setVisibility(View.VISIBLE);
            // The headline shows the sum before the discount. For example, real pay "800" and
            // deduction "200" make "1000", which is passed to AmountFormatUtils.formatAmount. The
            // discount and real-pay rows then show 200 and 800 separately.
            payMoneyText.setText(String.format(getString(R.string.pay_amount), AmountFormatUtils.formatAmount("" + (realPayAmount + deductionAmount))));
            payMoneyText.setTextColor(getResources().getColor(R.color.c2));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) payMoneyLayout.getLayoutParams();
            params.bottomMargin = 10;
            payMoneyLayout.setLayoutParams(params);
            discountMoneyText.setText(String.format(getString(R.string.pay_amount), AmountFormatUtils.formatAmount("" + deductionAmount)));
            realPayMoneyText.setText(String.format(getString(R.string.pay_amount), AmountFormatUtils.formatAmount("" + realPayAmount)));
        }
    }
    
    private void updatePayInfo() {
        orderIdText.setText(payResult.getData().getOrderId());
        instructIdText.setText(payResult.getData().getPayInstructId());
        successTimeText.setText(formatPayTime(payResult.getData().getPayTime()));
        // Only the exact channel string "1103" gets the app label. Any other value, null included,
        // shows the balance-pay label.
        if ("1103".equals(payResult.getData().getPayChannel())) {
            payTypeText.setText(getResources().getString(R.string.galvalio_metrocard_app));
        } else {
            payTypeText.setText(getResources().getString(R.string.galvalio_metrocard_balance_pay));
        }
    }
    
    /**
     * Reformats a pay time from the pattern in data_format_yyyymmdd_hhmmss3 to the pattern in
     * data_format_yyyymmdd_hhmmss4. Both use Locale.CHINA. A null input returns null.
     */
    private String formatPayTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.data_format_yyyymmdd_hhmmss3), Locale.CHINA);
        SimpleDateFormat sdf1 = new SimpleDateFormat(getString(R.string.data_format_yyyymmdd_hhmmss4), Locale.CHINA);
        String result = time;
        if (time == null) {
            return null;
        }
        try {
            // If the input does not match the source pattern, the ParseException is swallowed and
            // the original string is returned unchanged.
            result = sdf1.format(sdf.parse(time));
        } catch (ParseException e) {
        }
        return result;
    }
    
    /**
     * 启动intent
     */
    public void startPendingIntent() {
        // Launches the Intent stored under "pendingIntent" through the host activity. Nothing
        // happens if there are no arguments or the key is absent.
        if (getArguments() != null) {
            Intent intent = (Intent) getArguments().getParcelable("pendingIntent");
            if (null != intent) {
                getActivity().startActivity(intent);
            }
        }
    }
}
