/*
 * Holds the listener, the clicked View and its JoinPoint in its state array. run ignores its args,
 * casts the three entries in order, calls RepaymentFailFragment$1.onCompleteClicked and returns
 * null.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RepaymentFailClickClosure
  extends AroundClosure
{
  public RepaymentFailClickClosure(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    RepaymentFailFragment$1.onCompleteClicked((RepaymentFailFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
