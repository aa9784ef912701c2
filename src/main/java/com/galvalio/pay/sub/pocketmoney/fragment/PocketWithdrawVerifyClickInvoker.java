package com.galvalio.pay.sub.pocketmoney.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of PocketWithdrawDistrictClickListener for the around advice; the state is listener, view, join
 * point, in the order the listener builds it.
 */
public class PocketWithdrawVerifyClickInvoker extends AroundClosure {
    public PocketWithdrawVerifyClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PocketWithdrawDistrictClickListener.handleClick((PocketWithdrawDistrictClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
