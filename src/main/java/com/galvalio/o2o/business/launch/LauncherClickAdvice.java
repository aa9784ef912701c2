/*
 * Closure that lets around-advice resume the original click body of
 * LauncherActivity.AnonymousClass2, using the listener, View and JoinPoint captured in its state.
 */
package com.galvalio.o2o.business.launch;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LauncherClickAdvice extends AroundClosure {

    public LauncherClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots are read by position, so whoever builds the state array must pack listener, view
        // and join point in this order.
        LauncherActivity.AnonymousClass2 _this = (LauncherActivity.AnonymousClass2) state[0];
        View view = (View) state[1];
        JoinPoint tjp = (JoinPoint) state[2];
        LauncherActivity.AnonymousClass2.onClick_aroundBody0(_this, view, tjp);
        return null;
    }
}
