/*
 * Base map fragment that ties a MapView's sensors and a Bluetooth broadcast receiver to the
 * resume/pause lifecycle. It also shows and hides the Bluetooth prompt and the loading dialogs.
 * onInflated must run before onResume, because it creates the map reference, the receiver and the
 * filter that onResume and onPause use. Every resume registers the receiver and every pause
 * unregisters it, so the two stay paired. Bluetooth adapter on/off changes and A2DP connection
 * changes are forwarded to the subclass's onBluetoothStateChanged.
 */
package com.galvalio.location.reverseseekcarmap.fragment;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.location.R;
import com.galvalio.location.indoormap.dialog.LoadingDialogFragment;
import com.galvalio.location.indoormap.dialog.SimpleDialogFragmentNew;
import com.jalbemex.frm.map.MapView;

/**
 * Description: 地图界面基类，处理蓝牙状态切换的逻辑
 * <p>
 */
public abstract class SeekCarBaseMapFragment extends AsyncLoadFragment {

    private MapView mapView;
    private BluetoothStateReceiver receiver;
    private IntentFilter intentFilter;
    private SimpleDialogFragmentNew bluetoothDialog = null;

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onInflated(View v, Bundle savedInstanceState) {
        // A subclass layout must contain a MapView with id map_view; otherwise mapView stays null
        // and onResume fails on StartSensor.
        mapView = (MapView) v.findViewById(R.id.map_view);
        intentFilter = new IntentFilter();
        receiver = new BluetoothStateReceiver();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Both actions lead to the same callback, so connecting or disconnecting an A2DP device
        // also triggers a Bluetooth state check.
        intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
    }

    @Override
    protected int getLayoutResId() {
        // 0 means no layout here; concrete subclasses override this with a real layout resource.
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sensors and the receiver run only between resume and pause, so broadcasts sent while the
        // fragment is paused are never delivered.
        mapView.StartSensor();
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.removeSensor();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void showLoadingView() {
        LoadingDialogFragment.show2(getFragmentManager());
    }

    @Override
    public void dismissLoadingView() {
        LoadingDialogFragment.dismiss(getFragmentManager());
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            bluetoothAdapter.getState();
            // TURNING_ON counts as enabled, so the prompt is not shown while the adapter is still
            // coming up. With no adapter at all the method returns false.
            return bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON
                    || bluetoothAdapter.getState() == BluetoothAdapter.STATE_TURNING_ON;
        }
        return false;
    }

    /**
     * One dialog instance is reused, and the isAdded check avoids showing it twice when
     * broadcasts repeat. The tag must stay "blue_tooth_dialog" for the activity's dismiss lookup.
     */
    protected void showBluetoothDialog() {
        if (bluetoothDialog == null) {
            bluetoothDialog = new SimpleDialogFragmentNew();
        }
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (!bluetoothDialog.isAdded()) {
            // The dialog is shown through the activity's fragment manager, where the activity
            // looks up the same tag to dismiss it.
            bluetoothDialog.show(transaction, "blue_tooth_dialog");
        }
    }

    protected void dismissBluetoothDialog() {
        // isVisible is false before the dialog is first shown and after it is hidden, so dismiss
        // runs only on a dialog that is on screen.
        if (bluetoothDialog != null && bluetoothDialog.isVisible()) {
            bluetoothDialog.dismiss();
        }
    }

    public void showLoadingViewWithMessage(String message) {
        LoadingDialogFragment.showLoadingWithMessage(getFragmentManager(),message);
    }

    public void cancelLoadingView() {
        // Does the same as dismissLoadingView.
        LoadingDialogFragment.dismiss(getFragmentManager());
    }

    protected abstract void onBluetoothStateChanged();

    private class BluetoothStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)
                    || BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                // The new state is not passed along; the subclass reads it again through
                // isBluetoothEnabled.
                onBluetoothStateChanged();
            }
        }
    }
}
