package com.galvalio.o2o.business.member.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure of TabTwoClickListener's click: state holds the listener, the clicked view and the
 * join point; run calls the click body.
 */
class TabTwoClickAction extends AroundClosure {
    TabTwoClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TabTwoClickListener.onClickBody((TabTwoClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
