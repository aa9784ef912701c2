/*
 * Common base for the wifi fragments. It requires the hosting activity to implement Host, stores
 * the host on attach and passes on its WifiManager and PortalAuthenticator. It also reports
 * creation, start and pause to the tracing engine.
 */
package com.galvalio.o2o.business.wifi.fragment;

import android.app.Activity;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.business.wifi.portal.PortalAuthenticator;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class BaseAppWifiFragment extends Fragment {
    /**
     * Set in onAttach and null before then, so the getters below throw NullPointerException if
     * called earlier.
     */
    protected Host host;

    public static interface Host {
        public WifiManager getWifiManager();
        public PortalAuthenticator getPortalAuthenticator();
    }

    /** The host form the wifi activity implements. */
    public static interface WifiHost extends Host {
    }

    @Override
    public void onAttach(Activity activity) {
        if (!(activity instanceof Host)) {
            // Attaching to any activity that is not a Host fails right away.
            throw new IllegalArgumentException();
        }
        host = (Host)activity;
        super.onAttach(activity);
    }

    public WifiManager getWifiManager() {
        return host.getWifiManager();
    }

    public PortalAuthenticator getPortalAuthenticator() {
        return host.getPortalAuthenticator();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing uses the concrete subclass name, for example AppWifiConnect, rather than this
        // base class.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    /**
     * 添加页面追踪
     */
    @Override
    public void onPause() {
        NBSFragmentSession fragmentSession = NBSFragmentSession.getInstance();
        // The session stops before super.onPause and is told whether the fragment is currently
        // visible.
        fragmentSession.fragmentSessionStopped(this.getClass().getName(),isVisible());
        super.onPause();
    }


    @Override
    public void onStart() {
        NBSFragmentSession fragmentSession = NBSFragmentSession.getInstance();
        // The session starts before super.onStart, mirroring the stop in onPause.
        fragmentSession.fragmentSessionStarted(this.getClass().getName());
        super.onStart();
    }

}
