package com.galvalio.o2o.business.wifi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.wifi.activity.AppWifi;

/**
 * Success screen of the portal authentication. Its button opens the browser (fragment 6) on the
 * now open network.
 */
public class AppWifiPortalAuthSuccess extends BaseAppWifiFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifi_portal_auth_success, null);
        ((TextView) view.findViewById(R.id.app_wifi_connect_title)).setText(getString(R.string.app_wifi_connect_title, "@MallLink"));
        view.findViewById(R.id.btn_connect).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_connect && getActivity() instanceof AppWifi) {
            ((AppWifi) getActivity()).switchPrimaryFragment(6);
        }
    }
}
