/*
 * Around-closure for the reset button: run casts state slots 0 to 2 to the reset listener, the
 * clicked view and the join point, calls its handleClick, then returns null.
 */
package com.galvalio.brand.brand.view;

import org.aspectj.runtime.internal.AroundClosure;

public class BrandFilterSelectViewGroupClosure extends AroundClosure {
    public BrandFilterSelectViewGroupClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrandFilterSelectView.OnResetButtonClickListener.handleClick((BrandFilterSelectView.OnResetButtonClickListener)state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
