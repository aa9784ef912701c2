/*
 * Around-closure whose state must be listener, View, JoinPoint in that order; run casts each
 * entry, invokes LifePaymentQueryBillFragment$6.onWithholdClickAction and returns null, ignoring
 * the arguments it receives.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QueryBillFragment6ClickInvoker extends AroundClosure {
  public QueryBillFragment6ClickInvoker(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LifePaymentQueryBillFragment$6.onWithholdClickAction((LifePaymentQueryBillFragment$6)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
