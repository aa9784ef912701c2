/*
 * AroundClosure that restores the listener, view and JoinPoint from its state array and passes
 * them to BrandDetailsActivity$1.onDetailsClick.
 */
package com.galvalio.brand.brand.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandDetailsClickClosure extends AroundClosure {
    public BrandDetailsClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] jpArgs) {
        Object[] state = this.state;
        // The array order must match the packing in onClick, or the casts fail.
        BrandDetailsActivity$1.onDetailsClick((BrandDetailsActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
