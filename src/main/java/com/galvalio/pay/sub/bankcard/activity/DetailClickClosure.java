/*
 * Stores the click listener, clicked view and join point as closure state. When run, it casts them
 * back in that index order, calls MyBankCardListItemDetailActivityClickListener.handleClick and
 * returns null.
 */
package com.galvalio.pay.sub.bankcard.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailClickClosure extends AroundClosure {
    public DetailClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyBankCardListItemDetailActivityClickListener.handleClick((MyBankCardListItemDetailActivityClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
