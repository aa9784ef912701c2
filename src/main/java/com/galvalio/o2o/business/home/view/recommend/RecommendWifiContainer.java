/*
 * Shows a recommended Wi-Fi hotspot with its name, a status line and a switch, and mirrors the
 * shared WifiAdmin state. Each container registers itself as a WifiAdmin listener when inflated.
 * setData fills the name, reads status and switch state from WifiAdmin, attaches a handler that
 * connects when a logged-in user turns the switch on, then asks WifiAdmin to update for that SSID.
 * onStateChanged keeps the text, switch state and visibility in step, using syncingSwitch so its
 * own setChecked is not treated as a user tap.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.widget.swithbutton.SwitchButton;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.recommend.RecommendWifiParkingResponseModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.utils.WifiAdmin;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.mvc.ViewProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ToastUtils2;

public class RecommendWifiContainer extends RelativeLayout implements WifiAdmin.WifiStateListener, ViewProvider {

    private TextView nameText;
    private TextView statusText;
    private SwitchButton switchButton;
    private WifiAdmin wifiAdmin;
    private ProgressDialog progressDialog;
    /**
     * True only while onStateChanged sets the switch from code; the change listener returns early
     * while it is set.
     */
    private boolean syncingSwitch;

    public RecommendWifiContainer(Context context) {
        super(context);
    }

    public RecommendWifiContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        nameText = (TextView) findViewById(R.id.wifi_name_tv);
        statusText = (TextView) findViewById(R.id.wifi_status_tv);
        switchButton = (SwitchButton) findViewById(R.id.wifi_switch);
        // The same WifiAdmin instance is used by every inflated container, and each one registers
        // here for its state callbacks.
        wifiAdmin = WifiAdmin.getInstance();
        wifiAdmin.addListener(this);
    }

    /**
     * A null wifi leaves the views untouched. While WifiAdmin is running, the status shows the
     * in-progress text; otherwise it shows the status's own text. The switch is on when the switch
     * status equals 1 and is disabled during a run.
     */
    public void setData(final RecommendWifiParkingResponseModel.RecommendWifiParkingModel.WifiBean wifi) {
        if (wifi != null) {
            nameText.setText(wifi.getSid());
            statusText.setText(wifiAdmin.isRunning() ? "连接中" : wifiAdmin.getStatus().getStatusText());
            // This setChecked runs before this call attaches its listener below.
            switchButton.setChecked(wifiAdmin.getStatus().getSwitchStatus() == 1);
            switchButton.setEnabled(!wifiAdmin.isRunning());
            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (syncingSwitch) {
                        return;
                    }
                    HomeTrackUtils.trackDiscoverWifiSwitchClick();
                    // Only turning the switch on leads to an action; turning it off reaches no
                    // connect call.
                    if (isChecked) {
                        if (WandaAccountManager.getInstance().isLogin()) {
                            wifiAdmin.connect(wifi.getSid(), wifi.getPortalMac(), wifi.getBizId());
                        } else {
                            // When the user is not logged in, the switch is turned back off before
                            // the login screen opens. That re-entry arrives with isChecked false,
                            // so it skips the connect branch.
                            switchButton.setChecked(false);
                            ServiceLocator.getService().getNavigator().startLogin(getContext());
                        }
                    }
                }
            });
            wifiAdmin.updateForSsid(wifi.getSid(), wifi.getPortalMac(), wifi.getBizId());
        }
    }

    @Override
    public void onStateChanged(WifiAdmin.WifiStatus wifiStatus, boolean isRunning) {
        statusText.setText(wifiStatus.getStatusText());
        statusText.setText(isRunning ? "连接中" : wifiAdmin.getStatus().getStatusText());
        syncingSwitch = true;
        switchButton.setChecked(wifiAdmin.getStatus().getSwitchStatus() == 1);
        syncingSwitch = false;
        switchButton.setEnabled(!isRunning);
        Log.i("WifiAdmin", "RecommendWifiContainer onStateChanged, wifiStatus is " + wifiStatus);
        // Each of these three outcome statuses shows a toast and closes the progress dialog if one
        // exists; any other status only refreshes the views.
        if (wifiStatus == WifiAdmin.WifiStatus.WIFI_ERROR_UNKNOWN) {
            ToastUtils2.show("连接错误");
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } else if (wifiStatus == WifiAdmin.WifiStatus.WIFI_AUTHED) {
            ToastUtils2.show("连接成功");
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } else if (wifiStatus == WifiAdmin.WifiStatus.WIFI_NOT_EXSIT) {
            ToastUtils2.show("离广场太远啦  靠近点试试");
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        // The switch is hidden once the status is authenticated and shown for every other status.
        if (wifiStatus == WifiAdmin.WifiStatus.WIFI_AUTHED) {
            switchButton.setVisibility(View.GONE);
        } else {
            switchButton.setVisibility(View.VISIBLE);
        }
    }
}
