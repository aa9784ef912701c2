/*
 * Shows the screen for a successful repayment. The amount passed through createArguments under
 * "recharge_amount" is placed in the payment_complete text. A Complete button in the title bar
 * finishes the host activity. Fling-back and relative move are turned off, and destroying the
 * fragment sends the "action_notice_refresh" broadcast.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseFragment;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.pay.R;

public class KuaiyihuaRepaymentResultSuccessFragment extends FFBaseFragment {


    private TextView amountView;
    private String amount;
    
    public static Bundle createArguments(String amount) {
        Bundle bundle = new Bundle();
        bundle.putString("recharge_amount", amount);
        return bundle;
    }


    @Override
    protected int getTitleResId() {
        return R.string.repayment_result;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The amount view must be bound before showAmount writes to it.
        bindViews();
        showAmount();
    }

    /**
     * With no arguments, the view keeps its layout text. With arguments but no amount key, amount
     * stays null and the string is formatted with a null amount.
     */
    private void showAmount() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("recharge_amount")) {
                amount = arguments.getString("recharge_amount");
            }
            // The amount is inserted into the payment_complete string, for example "123.45" as
            // formatted by the confirm screen.
            amountView.setText(getString(R.string.payment_complete, amount));
        }
    }


    private void bindViews() {
        amountView = (TextView) mContentView.findViewById(R.id.pay_money);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_done_success_view;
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
        TextView submitView = TitleBarUtil.getRightTextView(getContext(), R.string.complete);
        submitView.setOnClickListener(new KuaiyihuaRepaymentResultSuccessFragment$1(this));
        setRightTitleView(submitView);
    }

    @Override
    public void onDestroy() {
        // Sent on each destroy, however the screen was left; it needs the activity to still be
        // available here.
        getActivity().sendBroadcast(new Intent("action_notice_refresh"));
        super.onDestroy();
    }
}
