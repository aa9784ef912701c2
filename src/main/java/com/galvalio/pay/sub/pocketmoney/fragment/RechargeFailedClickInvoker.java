package com.galvalio.pay.sub.pocketmoney.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of RechargeFinishClickListener for the around advice; the state is listener, view, join point, in
 * the order the listener builds it.
 */
public class RechargeFailedClickInvoker extends AroundClosure {
    public RechargeFailedClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RechargeFinishClickListener.handleClick((RechargeFinishClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
