/*
 * AspectJ around closure for the GPS dialog's settings click. Running it opens location settings
 * and cancels the dialog.
 */
package com.galvalio.o2o.business.home.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * 抽离的连接点
 *
 */
public class GpsSettingsClosure extends AroundClosure {
    public GpsSettingsClosure(Object[] state){
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match CheckGPSDialog$1.onClick: listener, view, then join point.
        CheckGPSDialog$1.openLocationSettings((CheckGPSDialog$1) state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
