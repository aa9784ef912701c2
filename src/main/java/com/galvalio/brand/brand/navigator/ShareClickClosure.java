/*
 * AroundClosure that unpacks the listener, view and JoinPoint stored by
 * BrandNavigatorImpl$1.onClick and calls onShareClick.
 */
package com.galvalio.brand.brand.navigator;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareClickClosure extends AroundClosure {
    public ShareClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] jpArgs) {
        Object[] state = this.state;
        // The casts depend on the state order listener, view, JoinPoint set in onClick.
        BrandNavigatorImpl$1.onShareClick((BrandNavigatorImpl$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
