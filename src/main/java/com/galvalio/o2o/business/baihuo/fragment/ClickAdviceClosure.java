/*
 * Carries a scroll-to-top tap through the around-advice chain. run ignores its args parameter and
 * reads the stored state: listener, view and join point, as BaihuoDetailFragment$8.onClick packs
 * them.
 */
package com.galvalio.o2o.business.baihuo.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAdviceClosure extends AroundClosure { 
    public ClickAdviceClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaihuoDetailFragment$8.onClickAdvice((BaihuoDetailFragment$8)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
