/*
 * Shows the screen for a failed repayment. The message passed through createArguments under
 * "recharge_msg" goes into the description view. A Complete button in the title bar finishes the
 * host activity. Fling-back and relative move are turned off, and destroying the fragment sends
 * the "action_notice_refresh" broadcast.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseFragment;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.pay.R;

public class KuaiyihuaRepaymentResultFailFragment extends FFBaseFragment {


    private TextView stateIconView;
    private TextView resultDescView;
    private String message;
    
    public static Bundle createArguments(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("recharge_msg", message);
        return bundle;
    }


    @Override
    protected int getTitleResId() {
        return R.string.repayment_result;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Views must be bound first, because showMessage skips setting the text while
        // resultDescView is null.
        bindViews();
        showMessage();
    }

    private void showMessage() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no "recharge_msg" key the message is null and the view is given null text.
            message = arguments.getString("recharge_msg");
            if (resultDescView != null) {
                resultDescView.setText(message);
            }
        }
    }
    
    private void bindViews() {
        resultDescView = (TextView) mContentView.findViewById(R.id.pay_result_des);
        stateIconView = (TextView) mContentView.findViewById(R.id.pay_state_icon);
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
        // The listener is a separate class that keeps this fragment and finishes its activity on
        // click.
        TextView submitView = TitleBarUtil.getRightTextView(getContext(), R.string.complete);
        submitView.setOnClickListener(new KuaiyihuaRepaymentResultFailFragment$1(this));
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
