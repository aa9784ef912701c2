/*
 * Shows a prompt to resume a bus card recharge for the order passed in the arguments. The order is
 * stored by createArguments under a fixed key, and RetryClickListener reads it back under that key
 * when the retry button is tapped. A LifecycleHelper is created in onCreate and is resumed and
 * paused along with the fragment. The back key is consumed so that a dialog appears instead of the
 * usual back navigation.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.framework.nfc.LifecycleHelper;
import com.galvalio.ps.R;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;

/**
 * 继续充值提示界面
 * 
 */
public class BusCardRetryTipsFragment extends FFBaseAsyncFragment {

    private LifecycleHelper pageTracker;

    public static Bundle createArguments(RechargeOrderDetailModel.Data detailModel) {
        Bundle arguments = new Bundle();
        // This key must match the one RetryClickListener reads, or the relaunched recharge screen
        // receives a null order.
        arguments.putSerializable("extra.ORDER_DETAIL_MODEL", detailModel);
        return arguments;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bus_card_recharge;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is created here because onResume and onPause call it without a null check.
        pageTracker = new LifecycleHelper(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        pageTracker.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        pageTracker.pause();
    }

    @Override
    protected void onInflated(View inflatedView, Bundle savedInstanceState) {
        inflatedView.findViewById(R.id.btn_retry).setOnClickListener(new RetryClickListener(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_card_recharge_retry_tips;
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    public boolean onBackPressed() {
        CitizenCardDialogs.showDialog(getActivity(), R.string.buscard_recharge_retry_back_tips, R.string.bus_card_recharge_next_time,
                R.string.bus_card_recharge_go_on, null, true);
        // Returning true marks the back press as handled, so the default back navigation does not
        // run.
        return true;
    }

}
