/*
 * Hosts the Wi-Fi setup flow as one activity that swaps a single fragment slot between numbered
 * steps: guide, connect, portal authentication, success, failure and a web login page. Each time
 * the activity resumes it checks the Wi-Fi state and picks the step to show, so coming back from
 * system settings routes the user again. It creates one WifiManager and one PortalAuthenticator in
 * onCreate and hands them to its step fragments through the IAppWifiManager interface, so every
 * step works with the same authenticator.
 */
package com.mirero.app.wanhui.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.wifi.fragment.AppWifiConnect;
import com.mirero.app.wanhui.wifi.fragment.AppWifiGuide;
import com.mirero.app.wanhui.wifi.fragment.AppWifiPortalAuth;
import com.mirero.app.wanhui.wifi.fragment.AppWifiPortalAuthFail;
import com.mirero.app.wanhui.wifi.fragment.AppWifiPortalAuthSuccess;
import com.mirero.app.wanhui.wifi.fragment.BaseAppWifiFragment;
import com.mirero.app.wanhui.wifi.portal.PortalAuthenticator;
import com.mirero.sdk.hw.wifi.WifiConfiger;
import com.mirero.sdk.utils.NetworkUtils;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.mirero.sdk.deprecated.http.browser.WandaBrowser;

public class AppWifi extends FragmentGroupActivity implements BaseAppWifiFragment.IAppWifiManager, View.OnClickListener {

    /**
     * 默认提供的step
     */
    public static final int APPWIFI_CONFIG_STEP_GUIDE = 1;
    public static final int APPWIFI_CONFIG_STEP_CONNECT_WIFI = 2;
    public static final int APPWIFI_CONFIG_STEP_PORTAL_AUTH = 3;
    public static final int APPWIFI_CONFIG_STEP_AUTH_SUCCESS = 4;
    public static final int APPWIFI_CONFIG_STEP_PORTAL_AUTH_FAIL = 5;
    public static final int APPWIFI_CONFIG_STEP_WEB_PORTAL_LOGIN = 6;

    private WifiManager mWifiManager;

    /**
     * One instance lives as long as the activity, so a fragment swapped in by
     * switchPrimaryFragment sees the authenticator and finish state left by the previous step.
     */
    private PortalAuthenticator mPortalAuthenticator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_wifi);
        // Must be set before onPostResume calls checkWifiConnect, which uses it without a null
        // check.
        mWifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        findViewById(R.id.title_bar_left_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.title_bar_left_btn).setOnClickListener(this);
        ((TextView)findViewById(R.id.title_bar_title)).setText(R.string.app_wifi_title);
        mPortalAuthenticator = new PortalAuthenticator();
    }

    @Override
    protected void initPrimaryFragment() {

    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int type) {
        Class<? extends Fragment> clz;
        switch (type) {
            case APPWIFI_CONFIG_STEP_GUIDE:
                clz = AppWifiGuide.class;
                break;
            case APPWIFI_CONFIG_STEP_CONNECT_WIFI:
                clz = AppWifiConnect.class;
                break;
            case APPWIFI_CONFIG_STEP_PORTAL_AUTH:
                clz = AppWifiPortalAuth.class;
                break;
            case APPWIFI_CONFIG_STEP_AUTH_SUCCESS:
                clz = AppWifiPortalAuthSuccess.class;
                break;
            case APPWIFI_CONFIG_STEP_PORTAL_AUTH_FAIL:
                clz = AppWifiPortalAuthFail.class;
                break;
            case APPWIFI_CONFIG_STEP_WEB_PORTAL_LOGIN:
                clz = WandaBrowser.class;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return clz;
    }

    @Override
    protected int getPrimaryFragmentStubId(int type) {
        // Every step uses the same container view, whatever the type.
        return R.id.fl_app_wifi;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int type) {
        // Only the web login step gets arguments: a bundle whose browser_url key holds a fixed
        // URL. Every other step gets null.
        Bundle bundle = null;
        if(type == APPWIFI_CONFIG_STEP_WEB_PORTAL_LOGIN)
        {
            bundle = new Bundle();
            bundle.putString("browser_url", "http://www.baidu.com");
        }
        return bundle;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Runs on every resume, so a change made outside the app, such as turning Wi-Fi on in
        // settings, moves the flow to the matching step.
        checkWifiConnect();
    }

    @Override
    public WifiManager getWifiManager() {
        return mWifiManager;
    }

    @Override
    public PortalAuthenticator getPortalAuthenticator() {
        return mPortalAuthenticator;
    }

    /**
     * Picks the step from two checks in order: Wi-Fi off leads to the guide, Wi-Fi on but not
     * joined to the hard-coded SSID leads to the connect step, and otherwise the flow goes
     * straight to portal authentication. For example, with Wi-Fi enabled and joined to another
     * network, the second check fails and the connect step shows.
     */
    private void checkWifiConnect() {

        // 当wifi未打开时
        if (!mWifiManager.isWifiEnabled()) {
            this.switchPrimaryFragment(APPWIFI_CONFIG_STEP_GUIDE);
        } else {
            // 当wifi已开启,但未连接正确的wifi
            if (!WifiConfiger.isWifiConnected(this, mWifiManager, "@Wanda")) {
                // The toast naming the expected SSID appears only when NetworkUtils reports type
                // 1; the switch to the connect step happens either way.
                if (NetworkUtils.getNetworkType(this) == 1) {
                    Toast.makeText(this, getString(R.string.app_wifi_connect_tip, "@Wanda"), Toast.LENGTH_SHORT).show();
                }
                this.switchPrimaryFragment(APPWIFI_CONFIG_STEP_CONNECT_WIFI);
            } else {
                this.switchPrimaryFragment(APPWIFI_CONFIG_STEP_PORTAL_AUTH);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The title bar's left button closes the whole flow, not just the current step.
        if(id == R.id.title_bar_left_btn)
        {
            finish();
        }
    }

    /**
     * The intent carries no extras because the first step is chosen on resume.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, AppWifi.class);
    }
}
