/*
 * Closure for AppWifiConnect clicks. When the dispatcher proceeds, it unpacks the captured
 * fragment, view and join point and calls onConnectClick.
 */
package com.galvalio.o2o.business.wifi.fragment;

import org.aspectj.runtime.internal.AroundClosure;

public class AppWifiConnectClickClosure extends AroundClosure
{ 
    public AppWifiConnectClickClosure(Object[] args) { 
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state; 
        // The casts rely on the order built in AppWifiConnect.onClick. The run args parameter is
        // not read.
        AppWifiConnect.onConnectClick((com.galvalio.o2o.business.wifi.fragment.AppWifiConnect)state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
