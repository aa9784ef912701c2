/*
 * Shows the repaid amount on a success screen and tells the repayment list to reload. The amount
 * comes from the "recharge_amount" argument written by createArguments. The title bar's complete
 * button finishes the activity through RepaymentSuccessFragment$1. onDestroy then broadcasts
 * "action_notice_refresh", which RepaymentOrderListFragment's RefreshReceiver answers with
 * refreshData.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseFragment;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.pay.R;

/**
 * Description:还款成功页面
 */
public class RepaymentSuccessFragment extends FFBaseFragment {
    private TextView resultAmountView;
    private String amount;

    public static Bundle createArguments(String amount) {
        Bundle args = new Bundle();
        args.putString("recharge_amount", amount);
        return args;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_done_success_view;
    }

    @Override
    protected int getTitleResId() {
        return R.string.repayment_result;
    }

    @Override
    public boolean getCanFlingBack() {
        return false;
    }

    @Override
    public boolean getCanRelativeMove() {
        return false;
    }

    @Override
    public void onCreateMenu() {
        super.onCreateMenu();
        TextView textView = TitleBarUtil.getRightTextView(getContext(), R.string.complete);
        textView.setOnClickListener(new RepaymentSuccessFragment$1(this));
        setRightTitleView(textView);
    }

    @Override
    protected void onInflated(View v, Bundle savedInstanceState) {
        // bindViews must run first, because showAmount writes to resultAmountView.
        bindViews();
        showAmount();
    }

    private void showAmount() {
        Bundle args = getArguments();
        if (args != null) {
            // Without the key, amount keeps its previous value, which is null on first display,
            // and the text is formatted with that.
            if (args.containsKey("recharge_amount")) {
                amount = args.getString("recharge_amount");
            }
            resultAmountView.setText(getString(R.string.payment_complete, amount));
        }
    }

    private void bindViews() {
        resultAmountView = (TextView) mContentView.findViewById(R.id.pay_money);
    }

    @Override
    public void onDestroy() {
        // Sent on every destroy, not only after the complete button is tapped.
        getActivity().sendBroadcast(new Intent("action_notice_refresh"));
        super.onDestroy();
    }
}
