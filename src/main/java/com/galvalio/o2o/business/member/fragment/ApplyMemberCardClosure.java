/*
 * An AspectJ around-closure whose run ignores its argument and instead unpacks the constructor's
 * state array, in the order listener, view, join point, into
 * ApplyMemberCardFragment$1.handleClick, then returns null.
 */
package com.galvalio.o2o.business.member.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApplyMemberCardClosure extends AroundClosure {

    public ApplyMemberCardClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;   // 获取state变量
        ApplyMemberCardFragment$1.handleClick((ApplyMemberCardFragment$1)state[0], 
                (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
