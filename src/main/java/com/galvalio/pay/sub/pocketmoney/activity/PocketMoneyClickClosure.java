/*
 * Carries a click's captured arguments into AspectJ around-advice and, when the advice proceeds,
 * runs the original click body with them.
 */
package com.galvalio.pay.sub.pocketmoney.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PocketMoneyClickClosure extends AroundClosure {
    public PocketMoneyClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array is positional: index 0 is the PocketMoneyActivity$1 instance, 1 is the
        // clicked View and 2 is the JoinPoint, so the constructor arguments must follow that
        // order.
        Object[] state = this.state;
        PocketMoneyActivity$1.onClickAroundBody((PocketMoneyActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
