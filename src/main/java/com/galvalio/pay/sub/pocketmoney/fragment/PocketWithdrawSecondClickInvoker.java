package com.galvalio.pay.sub.pocketmoney.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of PocketWithdrawFragment$2 for the around advice; the state is listener, view, join
 * point, in the order the listener builds it.
 */
public class PocketWithdrawSecondClickInvoker extends AroundClosure {
    public PocketWithdrawSecondClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PocketWithdrawFragment$2.onClickBody((PocketWithdrawFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
