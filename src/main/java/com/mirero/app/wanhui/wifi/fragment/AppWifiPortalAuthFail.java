package com.mirero.app.wanhui.wifi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.wifi.AppWifi;

/**
 * Step shown when the portal authentication failed; its button starts the authentication again.
 */
public class AppWifiPortalAuthFail extends BaseAppWifiFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifi_portal_auth_fail, null);
        view.findViewById(R.id.btn_connect).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_connect && getActivity() instanceof AppWifi) {
            ((AppWifi) getActivity()).switchPrimaryFragment(AppWifi.APPWIFI_CONFIG_STEP_PORTAL_AUTH);
        }
    }
}
