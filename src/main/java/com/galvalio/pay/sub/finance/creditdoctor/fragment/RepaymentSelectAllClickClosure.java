package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RepaymentSelectAllClickClosure
  extends AroundClosure
{
  public RepaymentSelectAllClickClosure(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    // State order is listener, view, join point, matching RepaymentOrderListFragment$2.onClick;
    // args are ignored and the result is always null.
    Object[] state = this.state;
    RepaymentOrderListFragment$2.handleSelectAllClick((RepaymentOrderListFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
