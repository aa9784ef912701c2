/*
 * Holds the listener, the clicked View and its JoinPoint as state entries 0, 1 and 2. run ignores
 * its args, calls OrderDetailFragment$1.onSelectAllClicked with them and returns null.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderDetailClickClosure
  extends AroundClosure
{
  public OrderDetailClickClosure(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    OrderDetailFragment$1.onSelectAllClicked((OrderDetailFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
