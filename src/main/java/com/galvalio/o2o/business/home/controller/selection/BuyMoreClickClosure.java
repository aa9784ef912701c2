/*
 * Closure for the "more" tap: run ignores its args, unpacks state as listener, view and join
 * point, and calls HomeSelectionBuyBinder$5.onClickBody before returning null.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuyMoreClickClosure extends AroundClosure
{
  public BuyMoreClickClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    HomeSelectionBuyBinder$5.onClickBody((HomeSelectionBuyBinder$5)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
