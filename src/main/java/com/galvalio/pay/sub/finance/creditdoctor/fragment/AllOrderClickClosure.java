/*
 * Holds the listener, the clicked View and its JoinPoint in its state array. run ignores its args,
 * casts the three entries, calls AllOrderListFragment$1.onClickBody and returns null.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AllOrderClickClosure
  extends AroundClosure
{
  public AllOrderClickClosure(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    AllOrderListFragment$1.onClickBody((AllOrderListFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
