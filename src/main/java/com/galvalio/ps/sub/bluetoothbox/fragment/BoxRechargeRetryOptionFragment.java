package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;

/**
 * 继续充值: a Box recharge did not finish, and the paid order can be written to the card again on
 * the same device.
 */
public class BoxRechargeRetryOptionFragment extends FFBaseAsyncFragment {

    RechargeOrderDetailModel.Data orderDetail;
    String deviceId;
    /** The paid amount of the order. */
    int amount;

    public static Bundle createArguments(RechargeOrderDetailModel.Data orderDetail, String deviceId, int amount) {
        Bundle args = new Bundle();
        args.putSerializable("extra.ORDER_DETAIL_MODEL", orderDetail);
        args.putString("extra.DEVICE_ID", deviceId);
        args.putInt("extra.AMOUNT", amount);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            orderDetail = (RechargeOrderDetailModel.Data) args.getSerializable("extra.ORDER_DETAIL_MODEL");
            deviceId = args.getString("extra.DEVICE_ID");
            amount = args.getInt("extra.AMOUNT");
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.bus_card_recharge;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_card_recharge_retry_tips;
    }

    @Override
    protected void onInflated(View contentView, @Nullable Bundle savedInstanceState) {
        contentView.findViewById(R.id.btn_retry).setOnClickListener(new BoxRechargeRetryOptionFragment$1(this));
    }

    /**
     * Opens the recharging page for the same order and device, and closes this one.
     */
    final void retryRecharge() {
        if (orderDetail == null) {
            return;
        }
        FFSimpleFragmentUI.launch(getActivity(), BoxRechargingFragment.class,
                BoxRechargingFragment.newArguments(orderDetail, deviceId));
        tryFinishActivity();
    }

    /**
     * Nothing is loaded. The screen works only from the order passed in.
     */
    @Override
    protected void onStartLoading() {
    }
}
