/*
 * Closure for a tap on the second good: run reads listener, view and join point from state in that
 * order, calls HomeSelectionBuyBinder$2.onClickBody and returns null.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuyItem2ClickClosure extends AroundClosure
{
  public BuyItem2ClickClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    HomeSelectionBuyBinder$2.onClickBody((HomeSelectionBuyBinder$2)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
