package com.galvalio.o2o.business.wifi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.R;

/**
 * Shown while the phone joins the plaza network: tells the user which network is being joined.
 */
public class AppWifiGuide extends BaseAppWifiFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifi_guide, null);
        ((TextView) view.findViewById(R.id.app_wifi_connect_title)).setText(getString(R.string.app_wifi_connect_title, "@MallLink"));
        return view;
    }
}
