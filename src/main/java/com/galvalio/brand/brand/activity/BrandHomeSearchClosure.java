/*
 * AroundClosure that rebuilds the typed arguments from its state array and runs
 * BrandHomeActivity$1.onSearchClick.
 */
package com.galvalio.brand.brand.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandHomeSearchClosure extends AroundClosure {
    public BrandHomeSearchClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] jpArgs) {
        Object[] state = this.state;
        // Index 0 is the listener, 1 the view and 2 the JoinPoint, as packed in onClick.
        BrandHomeActivity$1.onSearchClick((BrandHomeActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
