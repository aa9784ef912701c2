/*
 * AroundClosure that unpacks the listener, view and JoinPoint stored by
 * BrandShopDetailH5Activity$RightViewCreator$2.onClick and calls its onDismissClick.
 */
package com.galvalio.brand.brand.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandShopDetailDismissClosure extends AroundClosure {
    public BrandShopDetailDismissClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] jpArgs) {
        Object[] state = this.state;
        // A state array in a different order makes these casts throw ClassCastException.
        BrandShopDetailH5Activity$RightViewCreator$2.onDismissClick((BrandShopDetailH5Activity$RightViewCreator$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
