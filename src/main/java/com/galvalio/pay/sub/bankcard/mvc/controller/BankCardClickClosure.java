/*
 * Holds a three-slot state array and, when run, passes its listener, clicked view and join point
 * to MyBankCardTradeRecordClickListener.openDetail, ignoring run's arguments and returning null.
 */
package com.galvalio.pay.sub.bankcard.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BankCardClickClosure extends AroundClosure {
    public BankCardClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] parms) {
        Object[] state = this.state;

        MyBankCardTradeRecordClickListener.openDetail((MyBankCardTradeRecordClickListener) state[0], (View) state[1], (JoinPoint) state[2]);

        return null;
    }
}
