/*
 * Wraps SignInRewardDialog$3's static openPrizeList as an AroundClosure, so the dispatcher's
 * around-click advice can open the prize list through run.
 */
package com.galvalio.o2o.business.coin.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class SignInRewardClick3Closure extends AroundClosure {
    public SignInRewardClick3Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads the slots in the order SignInRewardDialog$3.onClick fills them: this listener, the
        // view, the join point.
        SignInRewardDialog$3.openPrizeList((SignInRewardDialog$3)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
