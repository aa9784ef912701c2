/*
 * AroundClosure whose state holds the controller, the clicked view and a join point. When run, it
 * passes them to MyBankCardListController.handleDefaultBankClick, ignores args and returns null.
 */
package com.galvalio.pay.sub.bankcard.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyBankCardListClickClosure extends AroundClosure {
    public MyBankCardListClickClosure(Object[] state) {
        super(state);
    }
 
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on the array order built in MyBankCardListController.onClick:
        // controller, then view, then join point.
        MyBankCardListController.handleDefaultBankClick((MyBankCardListController) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
