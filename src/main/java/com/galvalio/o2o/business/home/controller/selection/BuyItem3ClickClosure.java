/*
 * Closure for a tap on the third good: run unpacks the stored listener, view and join point, calls
 * HomeSelectionBuyBinder$3.onClickBody and returns null because onClick is void.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuyItem3ClickClosure extends AroundClosure
{
  public BuyItem3ClickClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    HomeSelectionBuyBinder$3.onClickBody((HomeSelectionBuyBinder$3)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
