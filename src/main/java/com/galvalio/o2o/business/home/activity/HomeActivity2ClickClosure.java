/*
 * Lets the advice started in HomeActivity$2.onClick run openFloatingBall through
 * AroundClosure.run.
 */
package com.galvalio.o2o.business.home.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeActivity2ClickClosure extends AroundClosure {
    public HomeActivity2ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slots match onClick's array {this, view, joinPoint}; args is ignored and null is
        // returned.
        HomeActivity$2.openFloatingBall((HomeActivity$2) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
