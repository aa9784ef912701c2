/*
 * Around closure that finishes a big-brand entry click by passing the stored listener, view and
 * join point to BrandCommonEnterBigBrandClickListener.handleClick.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommonEnterBigBrandClickClosure extends AroundClosure {

    public CommonEnterBigBrandClickClosure(Object[] state){
       super(state);
    }

    @Override
    public Object run(Object[] parmeter) {
       Object[] state = this.state;
       // run ignores its argument; the casts rely on the order in which onClick built the state.
       com.galvalio.brand.home.commonenter.BrandCommonEnterBigBrandClickListener.handleClick((BrandCommonEnterBigBrandClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
       return null;
    }
}
