/*
 * Receives the result of the Bluetooth check started by the scan listener. When Bluetooth is ready
 * it opens BoxCodeCaptureFragment, passing null as the last argument. A decline leaves the current
 * screen unchanged.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.ps.sub.buscard.manager.ConnectTask;

class BoxRechargeFragment$3$1 implements ConnectTask.ConnectListener {
    final BoxRechargeFragment$3 outer;

    BoxRechargeFragment$3$1(BoxRechargeFragment$3 listener) {
        this.outer = listener;
    }

    @Override
    public void onBluetoothReady() {
        FFSimpleFragmentUI.launch(this.outer.fragment.getContext(), BoxCodeCaptureFragment.class, null);
    }

    @Override
    public void onBluetoothDeclined() {
    }
}
