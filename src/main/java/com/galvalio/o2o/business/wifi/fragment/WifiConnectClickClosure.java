/*
 * Closure for WifiConnect clicks. When the advice proceeds, it unpacks the captured fragment, view
 * and join point and calls onSettingsClick.
 */
package com.galvalio.o2o.business.wifi.fragment;

import org.aspectj.runtime.internal.AroundClosure;

public class WifiConnectClickClosure extends AroundClosure
{ 
    public WifiConnectClickClosure(Object[] args) { 
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state; 
       // The casts rely on the order built in WifiConnect.onClick. The run args are not read.
       WifiConnect.onSettingsClick((com.galvalio.o2o.business.wifi.fragment.WifiConnect)state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
