/*
 * Built by RepaymentOrderListFragment$3.onClick from [listener, view, joinPoint]. run ignores its
 * own args, casts those entries, passes them to handleOrderClick and returns null.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RepaymentOrderClickClosure
  extends AroundClosure
{
  public RepaymentOrderClickClosure(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    RepaymentOrderListFragment$3.handleOrderClick((RepaymentOrderListFragment$3) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
