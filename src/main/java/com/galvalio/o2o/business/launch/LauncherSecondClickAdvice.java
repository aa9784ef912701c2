/*
 * Closure that lets around-advice resume the original click body of
 * LauncherActivity.AnonymousClass3, with the listener, View and JoinPoint taken from its captured
 * state.
 */
package com.galvalio.o2o.business.launch;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LauncherSecondClickAdvice extends AroundClosure {

    public LauncherSecondClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LauncherActivity.AnonymousClass3 _this = (LauncherActivity.AnonymousClass3) state[0];
        View view = (View) state[1];
        JoinPoint tjp = (JoinPoint) state[2];
        // The args given to run are ignored; everything comes from the captured state, and run
        // always returns null.
        LauncherActivity.AnonymousClass3.onClick_aroundBody0(_this, view, tjp);
        return null;
    }
}
