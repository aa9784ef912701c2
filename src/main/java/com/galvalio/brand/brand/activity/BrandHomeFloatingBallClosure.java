/*
 * AroundClosure that casts its three state entries back to listener, view and JoinPoint and calls
 * BrandHomeActivity$2.onFloatingBallClick.
 */
package com.galvalio.brand.brand.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandHomeFloatingBallClosure extends AroundClosure {
    public BrandHomeFloatingBallClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] jpArgs) {
        Object[] state = this.state;
        // Relies on the state order set in BrandHomeActivity$2.onClick.
        BrandHomeActivity$2.onFloatingBallClick((BrandHomeActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
