/*
 * Holds the listener, the clicked View and its JoinPoint as state entries 0, 1 and 2. run ignores
 * its own args, passes them to OrderDetailFragment$2.onSubmitClicked and returns null.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderDetailSecondClickClosure
  extends AroundClosure
{
  public OrderDetailSecondClickClosure(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    OrderDetailFragment$2.onSubmitClicked((OrderDetailFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
