/*
 * Around closure that finishes a pay entry click by passing the stored listener, view and join
 * point to BrandCommonEnterPayClickListener.handleClick.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommonEnterPayClickClosure extends AroundClosure {

    public CommonEnterPayClickClosure(Object[] state){
       super(state);
    }

    @Override
    public Object run(Object[] parmeter) {
       Object[] state = this.state;
       // run ignores its argument; the casts rely on the order in which onClick built the state.
       com.galvalio.brand.home.commonenter.BrandCommonEnterPayClickListener.handleClick((BrandCommonEnterPayClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
       return null;
    }
}
