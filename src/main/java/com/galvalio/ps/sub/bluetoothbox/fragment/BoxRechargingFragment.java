package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.os.Bundle;

import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.fragment.AirOrRechargeDealFragment;
import com.galvalio.ps.sub.buscard.fragment.BluetoothAirOrRechargeDealFragment;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;

/**
 * 蓝牙盒子充值中: writes a paid order to the card through the named Box device, by the same
 * connect-and-recharge flow as a bluetooth card.
 */
public class BoxRechargingFragment extends BluetoothAirOrRechargeDealFragment {

    public static Bundle newArguments(RechargeOrderDetailModel.Data orderDetail, String deviceName) {
        return AirOrRechargeDealFragment.createArguments(orderDetail, deviceName);
    }

    @Override
    protected int getTitleResId() {
        return R.string.bluetoothbox_recharging;
    }
}
