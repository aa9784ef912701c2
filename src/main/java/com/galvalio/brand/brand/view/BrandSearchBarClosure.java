/*
 * Around-closure whose run casts its three state slots to the listener, the clicked view and the
 * join point, calls BrandSearchBar$1.onClickAdvice, and returns null.
 */
package com.galvalio.brand.brand.view;

import org.aspectj.runtime.internal.AroundClosure;

public class BrandSearchBarClosure extends AroundClosure {
    public BrandSearchBarClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        com.galvalio.brand.brand.view.BrandSearchBar$1.onClickAdvice((BrandSearchBar$1) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
