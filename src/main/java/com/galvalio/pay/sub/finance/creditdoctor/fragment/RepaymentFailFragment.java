/*
 * Repayment failure screen: it shows the message passed in its arguments, turns off fling-back and
 * relative move, and puts a Complete button in the title bar. When it is destroyed it broadcasts
 * the refresh action, so an attached OrderDetailFragment reloads its order.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseFragment;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.pay.R;

public class RepaymentFailFragment extends FFBaseFragment {

    private String message;
    private TextView resultView;

    /**
     * This key must match the one showMessage reads.
     */
    public static Bundle newArguments(String message) {
        Bundle data = new Bundle();
        data.putString("recharge_msg", message);
        return data;
    }
    @Override
    protected int getTitleResId() {
        return R.string.repayment_result;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
        // bindViews runs first so that resultView is set before the text goes in; the null check
        // covers a layout without that view.
        showMessage();
    }

    private void showMessage() {

        Bundle arugments = getArguments();
        if (arugments != null) {
            message = arugments.getString("recharge_msg");
            if (resultView != null) {
                resultView.setText(message);
            }
        }
    }

    private void bindViews() {
        resultView = (TextView) mContentView.findViewById(R.id.pay_result_des);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_done_fail_view;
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
        TextView finish = TitleBarUtil.getRightTextView(getContext(), R.string.complete);
        // The listener keeps this fragment so that its click can finish the host activity.
        finish.setOnClickListener(new RepaymentFailFragment$1(this));
        setRightTitleView(finish);
    }

    @Override
    public void onDestroy() {
        // The broadcast is sent on every destroy, however the screen is closed, and before
        // super.onDestroy while getActivity is still used.
        getActivity().sendBroadcast(new Intent("action_notice_refresh"));
        super.onDestroy();
    }
}
