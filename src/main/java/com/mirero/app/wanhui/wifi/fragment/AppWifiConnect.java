/*
 * Shows the step that joins the device to a hard-coded SSID and keeps its own three-state view:
 * ready, connecting and failed. On a tap it first checks whether that network is already joined,
 * and if so moves the activity on to portal authentication; otherwise it asks WifiConfiger to turn
 * Wi-Fi on with that SSID and reacts in callbacks. Those results arrive later, so every callback
 * that touches views or steps first checks that the activity still exists and is not finishing.
 * The status is kept in a field, so a rebuilt view shows the last state reached.
 */
package com.mirero.app.wanhui.wifi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.wifi.AppWifi;
import com.mirero.sdk.hw.wifi.WifiConfigListener;
import com.mirero.sdk.hw.wifi.WifiConfiger;
import com.mirero.sdk.hw.wifi.WifiParameter;

public class AppWifiConnect extends BaseAppWifiFragment implements View.OnClickListener {

    /**
     * Each value fixes which of the connect button, the connecting text, the failure panel and the
     * hint are visible.
     */
    enum UIStatus{
        Init,
        Connecting,
        ConnectFail
    }

    private Button mConnectView;
    private TextView mConnectingView;
    private View mConnectFailContainerView;
    private TextView mConnectHintView;

    /**
     * Held outside the views so onCreateView can redraw the same status when the view is rebuilt.
     */
    private UIStatus mUIStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each new fragment instance starts in the ready state.
        this.mUIStatus = UIStatus.Init;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing pairs onPageStart here with onPageEnd in onPause, both keyed by
        // the class's simple name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifi_connect, null);

        TextView mTitleView = (TextView) view.findViewById(R.id.app_wifi_connect_title);
        mTitleView.setText(this.getString(R.string.app_wifi_connect_title, "@Wanda"));

        TextView mStep2View = (TextView) view.findViewById(R.id.app_wifi_connect_manual_step2);
        mStep2View.setText(this.getString(R.string.app_wifi_connect_manual_step2, "@Wanda"));

        mConnectView = (Button) view.findViewById(R.id.btn_connect);
        mConnectingView = (TextView) view.findViewById(R.id.btn_connecting);
        mConnectFailContainerView = view.findViewById(R.id.ll_connect_fail_container);
        mConnectHintView = (TextView) view.findViewById(R.id.tv_connect_hint);
        mConnectView.setOnClickListener(this);
        // Applies the stored status rather than Init, so a rebuilt view matches the last state,
        // including a failure.
        this.switchUIStatus(this.mUIStatus);
        return view;
    }

    /**
     * Only Init and ConnectFail set the button text (connect or reconnect); Connecting hides the
     * button instead. ConnectFail logs an analytics event each time it is applied, including when
     * a rebuilt view restores that status.
     */
    private void switchUIStatus(UIStatus status) {
        switch (status) {
            case Init:
                mConnectView.setVisibility(View.VISIBLE);
                mConnectingView.setVisibility(View.GONE);
                mConnectView.setText(R.string.app_wifi_connect);
                mConnectFailContainerView.setVisibility(View.GONE);
                mConnectHintView.setVisibility(View.VISIBLE);
                break;
            case Connecting:
                mConnectView.setVisibility(View.GONE);
                mConnectingView.setVisibility(View.VISIBLE);
                mConnectFailContainerView.setVisibility(View.GONE);
                mConnectHintView.setVisibility(View.VISIBLE);
                break;
            case ConnectFail:
                mConnectView.setVisibility(View.VISIBLE);
                mConnectingView.setVisibility(View.GONE);
                mConnectView.setText(R.string.app_wifi_reconnect);
                mConnectHintView.setVisibility(View.GONE);
                mConnectFailContainerView.setVisibility(View.VISIBLE);
                MobclickAgent.onEvent(getActivity(), "WIFI_CONNECT_FAIL");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_connect:
                // The button is hidden before any check, so it cannot be tapped again while the
                // attempt runs.
                mUIStatus = UIStatus.Connecting;
                switchUIStatus(mUIStatus);
                WifiParameter wifiParameter=new WifiParameter(null, "@Wanda", null);

                if(WifiConfiger.isWifiConnected(getActivity(), getWifiManager(), "@Wanda"))
                {
                    // Reset to Init before leaving, so if this same instance is shown again it
                    // starts from the ready view, not the connecting one.
                    mUIStatus = UIStatus.Init;
                    ((AppWifi)getActivity()).switchPrimaryFragment(AppWifi.APPWIFI_CONFIG_STEP_PORTAL_AUTH);
                } else {
                    WifiConfiger.turnOn(getActivity(), getWifiManager(),wifiParameter,
                            new WifiConfigListener() {
                                @Override
                                public void onWifiTurnOffSuccess() {
                                    //忽略
                                }
                                // Wi-Fi turned off during the attempt sends the user back to the
                                // guide step.
                                @Override
                                public void onWifiClosed() {
                                    //wifi 关闭则显示链接引导页
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        ((AppWifi) getActivity()).switchPrimaryFragment(AppWifi.APPWIFI_CONFIG_STEP_GUIDE);
                                    }
                                }
                                @Override
                                public void onWifiTurnOnSuccess() {
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        // Wi-Fi being on does not prove the right network was
                                        // joined, so the SSID is checked again; joined to any
                                        // other network counts as a failure.
                                        if (!WifiConfiger.isWifiConnected(getActivity(), getWifiManager(), "@Wanda")) {
                                            mUIStatus = UIStatus.ConnectFail;
                                            switchUIStatus(mUIStatus);
                                        } else {
                                            mUIStatus = UIStatus.Init;
                                            ((AppWifi) getActivity()).switchPrimaryFragment(AppWifi.APPWIFI_CONFIG_STEP_PORTAL_AUTH);
                                        }
                                    }
                                }

                                @Override
                                public void onWifiTurnOnFailed() {
                                    // Same guard as the other callbacks, since the activity may
                                    // have closed while the attempt ran.
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        mUIStatus = UIStatus.ConnectFail;
                                        switchUIStatus(mUIStatus);
                                    }
                                }
                            }, true);
                }
                break;
            default:
                break;
        }
    }
}
