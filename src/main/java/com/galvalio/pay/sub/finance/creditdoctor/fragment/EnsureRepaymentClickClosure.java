/*
 * Holds a fragment, the clicked View and its JoinPoint in its state array. run ignores its args,
 * casts them in that order, calls EnsureRepaymentFragment.handleClick and returns null.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EnsureRepaymentClickClosure
  extends AroundClosure
{
  public EnsureRepaymentClickClosure(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    EnsureRepaymentFragment.handleClick((EnsureRepaymentFragment) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
