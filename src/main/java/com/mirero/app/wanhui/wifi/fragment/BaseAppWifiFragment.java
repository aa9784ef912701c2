/*
 * Base class for the Wi-Fi step fragments. On attach it requires the host activity to implement
 * IAppWifiManager and throws IllegalArgumentException otherwise; after that it gives subclasses
 * the host's shared WifiManager and PortalAuthenticator.
 */
package com.mirero.app.wanhui.wifi.fragment;

import android.app.Activity;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;

import com.mirero.app.wanhui.wifi.portal.PortalAuthenticator;

public class BaseAppWifiFragment extends Fragment {

    protected IAppWifiManager mIAppWifiManager;

    @Override
    public void onAttach(Activity activity) {
        if (!(activity instanceof IAppWifiManager)) {
            throw new IllegalArgumentException();
        }
        mIAppWifiManager = (IAppWifiManager) activity;
        super.onAttach(activity);
    }


    /**
     * Valid only after onAttach, since mIAppWifiManager is null until then.
     */
    public WifiManager getWifiManager() {
        return this.mIAppWifiManager.getWifiManager();
    }

    public PortalAuthenticator getPortalAuthenticator() {
        return this.mIAppWifiManager.getPortalAuthenticator();
    }

    public static interface IAppWifiManager {
        WifiManager getWifiManager();

        PortalAuthenticator getPortalAuthenticator();
    }
}
