/*
 * Around closure that finishes a member-card entry click by passing the stored listener, view and
 * join point to BrandCommonEnterMemberClickListener.handleClick.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommonEnterMemberClickClosure extends AroundClosure {

    public CommonEnterMemberClickClosure(Object[] state){
       super(state);
    }

    @Override
    public Object run(Object[] parmeter) {
       Object[] state = this.state;
       // run ignores its argument; the casts rely on the order in which onClick built the state.
       com.galvalio.brand.home.commonenter.BrandCommonEnterMemberClickListener.handleClick((BrandCommonEnterMemberClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
       return null;
    }
}
