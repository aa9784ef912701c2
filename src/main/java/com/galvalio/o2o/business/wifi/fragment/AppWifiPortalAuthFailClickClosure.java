/*
 * Closure for the retry click. It unpacks the fragment, view and join point captured in
 * AppWifiPortalAuthFail.onClick and calls onRetryClick.
 */
package com.galvalio.o2o.business.wifi.fragment;

import org.aspectj.runtime.internal.AroundClosure;

public class AppWifiPortalAuthFailClickClosure extends AroundClosure
{ 
    public AppWifiPortalAuthFailClickClosure(Object[] args) { 
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state; 
        // The cast order must match the array built in onClick. The run args are not read.
        AppWifiPortalAuthFail.onRetryClick((com.galvalio.o2o.business.wifi.fragment.AppWifiPortalAuthFail)state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
