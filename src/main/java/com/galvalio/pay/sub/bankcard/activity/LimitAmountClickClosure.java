package com.galvalio.pay.sub.bankcard.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LimitAmountClickClosure extends AroundClosure {
    public LimitAmountClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes must match the order in which the state array was built: listener, view, join
        // point.
        Object[] arrayOfObject = this.state;
        MyBankCardLimitAmountActivityClickListener.handleClick((MyBankCardLimitAmountActivityClickListener) arrayOfObject[0], (View) arrayOfObject[1],
                (JoinPoint) arrayOfObject[2]);
        return null;
    }
}
