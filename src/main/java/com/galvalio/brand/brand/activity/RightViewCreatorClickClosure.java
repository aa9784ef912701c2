/*
 * AroundClosure that restores a RightViewCreator, a view and a JoinPoint from its state array and
 * passes them to RightViewCreator.onRightViewClick, ignoring jpArgs.
 */
package com.galvalio.brand.brand.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RightViewCreatorClickClosure extends AroundClosure {
    public RightViewCreatorClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] jpArgs) {
        Object[] state = this.state;
        // The state must hold exactly these types in this order, or a ClassCastException is
        // thrown.
        BrandShopDetailH5Activity.RightViewCreator.onRightViewClick((BrandShopDetailH5Activity.RightViewCreator) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
