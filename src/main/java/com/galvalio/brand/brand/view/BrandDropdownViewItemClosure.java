/*
 * Around-closure whose run casts its state by position (item, clicked view, join point), calls
 * BrandMultipleHeadersDropdownViewItem.onClickAdvice with them, and returns null as its result.
 */
package com.galvalio.brand.brand.view;

import org.aspectj.runtime.internal.AroundClosure;

public class BrandDropdownViewItemClosure extends AroundClosure {
    public BrandDropdownViewItemClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        com.galvalio.brand.brand.view.BrandMultipleHeadersDropdownViewItem.onClickAdvice((BrandMultipleHeadersDropdownViewItem) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
