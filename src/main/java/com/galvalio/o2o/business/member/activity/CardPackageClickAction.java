/*
 * Turns an around-advice closure back into a click call: run ignores its own argument and reads
 * the state captured at construction, a listener, the clicked view and the join point in that
 * order, then passes them to CardPackageClickListener.onClickBody and returns null.
 */
package com.galvalio.o2o.business.member.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CardPackageClickAction extends AroundClosure {
    public CardPackageClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object listener = state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        CardPackageClickListener.onClickBody((CardPackageClickListener) listener, view, joinPoint);
        return null;
    }
}
