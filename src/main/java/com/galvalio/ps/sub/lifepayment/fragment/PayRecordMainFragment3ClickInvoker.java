/*
 * Around-closure whose run casts captured state entries zero, one and two to listener, View and
 * JoinPoint, then calls LifePaymentPayRecordMainFragment$3.onFilterClickAdvice; a wrong entry
 * order throws ClassCastException.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayRecordMainFragment3ClickInvoker extends AroundClosure {
  public PayRecordMainFragment3ClickInvoker(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LifePaymentPayRecordMainFragment$3.onFilterClickAdvice((LifePaymentPayRecordMainFragment$3)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
