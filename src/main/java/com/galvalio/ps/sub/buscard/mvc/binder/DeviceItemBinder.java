/*
 * Fills one DeviceItemView row for a device: its name followed by the tail of its MAC address, a
 * connected or unconnected status, and a click listener that reports the device to
 * DeviceSelectListener. A null model leaves the row untouched.
 */
package com.galvalio.ps.sub.buscard.mvc.binder;

import android.text.TextUtils;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.mvc.view.DeviceItemView;
import com.galvalio.ps.sub.tsmwrapper.TsmDeviceInfoModel;
import com.galvalio.ps.sub.tsmwrapper.TsmManager;
import com.mirero.mvc.BaseBinder;

public class DeviceItemBinder extends BaseBinder<DeviceItemView, TsmDeviceInfoModel> {

    DeviceSelectListener listener;

    public DeviceItemBinder(DeviceSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(DeviceItemView view, TsmDeviceInfoModel model) {
        if (model != null) {
            TextView nameTextView = (TextView) view.findViewById(R.id.text_name);
            String mac = model.getDeviceMac();
            // Keeps the last five characters, so "AA:BB:CC:DD:EE:FF" gives "EE:FF". mac must be
            // non-null and at least five characters long, otherwise length or substring throws.
            String simpleMac = TextUtils.substring(mac,mac.length() - 5, mac.length());
            nameTextView.setText(model.getDeviceName() + "(" + simpleMac + ")");
            TsmDeviceInfoModel connectedDevice = TsmManager.getInstance().getConnectedDevice();
            TextView textView = (TextView) view.findViewById(R.id.connect_status);
            // Devices are matched by name only, and the connected device is read from TsmManager
            // on every bind; any row whose name equals the connected device's shows as connected.
            if (connectedDevice != null && connectedDevice.getDeviceName() != null && connectedDevice.getDeviceName().equals(model.getDeviceName())) {
                textView.setText(R.string.bluetooth_connected);
            } else {
                textView.setText(R.string.bluetooth_unconnected);
            }
            // A new listener is attached on every bind, so a reused row reports the model it
            // currently shows.
            view.setOnClickListener(new DeviceClickListener(this, model));
        }
    }

    public interface DeviceSelectListener {
        void onDeviceSelected(TsmDeviceInfoModel model);
    }

}
