/*
 * Around-closure that forwards its captured state, cast as TabOnClickListener, clicked View and
 * JoinPoint in that order, to LifePaymentPayRecordMainFragment.TabOnClickListener.onClickAdvice;
 * run ignores its arguments and returns null.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayRecordMainFragment2ClickInvoker extends AroundClosure {
  public PayRecordMainFragment2ClickInvoker(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LifePaymentPayRecordMainFragment.TabOnClickListener.onClickAdvice((LifePaymentPayRecordMainFragment.TabOnClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
