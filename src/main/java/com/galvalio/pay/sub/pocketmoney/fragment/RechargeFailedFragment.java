/*
 * Shows a recharge failure message from the "recharge_msg" argument, with a button whose listener
 * finishes the activity.
 */
package com.galvalio.pay.sub.pocketmoney.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;

public class RechargeFailedFragment extends FFBaseAsyncFragment {

    /**
     * Starts empty so onInflated has text to show before the arguments are read.
     */
    private String msg = "";
    private TextView msgView;
    private TextView finishButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.pocket_money_recharge_failed;
    }

    @Override
    protected void onStartLoading() {
        Bundle b = getArguments();
        if(b != null) {
            msg = b.getString("recharge_msg");
            // The text is set here only if onInflated has already run; otherwise onInflated shows
            // it, so the message appears whichever runs first.
            if(msgView != null)
                msgView.setText(msg);
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        msgView = (TextView) contentView.findViewById(R.id.recharged_failed_msg);
        msgView.setText(msg);

        finishButton = (TextView) contentView.findViewById(R.id.recharge_finish);
        finishButton.setOnClickListener(new RechargeFinishClickListener(this));
    }


}
