/*
 * Carries a celebration tap through the around-advice chain. run ignores its args parameter and
 * reads the stored state: listener, view and join point, as BaihuoDetailFragment$9.onClick packs
 * them.
 */
package com.galvalio.o2o.business.baihuo.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CelebrateClickClosure extends AroundClosure { 
    public CelebrateClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaihuoDetailFragment$9.openCelebrateH5((BaihuoDetailFragment$9)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
