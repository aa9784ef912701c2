/*
 * When run, this around-closure casts its captured state to listener, View and JoinPoint and calls
 * LifePaymentQueryBillFragment$5.onGroupClickAction with them; it returns null and never reads
 * run's arguments.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QueryBillFragment5ClickInvoker extends AroundClosure {
  public QueryBillFragment5ClickInvoker(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LifePaymentQueryBillFragment$5.onGroupClickAction((LifePaymentQueryBillFragment$5)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
