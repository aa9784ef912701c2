/*
 * Around-advice closure for an AppWifi click. It holds the activity, the clicked view and the join
 * point, and calls AppWifi.onViewClick when the advice proceeds.
 */
package com.galvalio.o2o.business.wifi.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class AppWifiClickClosure extends AroundClosure
{ 
    public AppWifiClickClosure(Object[] args) { 
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state; 
        // The casts depend on the state array order the caller builds: instance, then view, then
        // join point. The run args are not read.
        AppWifi.onViewClick((com.galvalio.o2o.business.wifi.activity.AppWifi)state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
