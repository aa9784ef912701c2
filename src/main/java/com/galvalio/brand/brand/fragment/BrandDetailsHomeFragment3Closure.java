/*
 * Wraps a pending click for AspectJ around-handling; run reads the stored
 * BrandDetailsHomeFragment$3 instance, View and JoinPoint, in that order, and calls
 * invokeMemberCardApply with them, returning null.
 */
package com.galvalio.brand.brand.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandDetailsHomeFragment3Closure extends AroundClosure {
    public BrandDetailsHomeFragment3Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrandDetailsHomeFragment$3.invokeMemberCardApply((BrandDetailsHomeFragment$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
