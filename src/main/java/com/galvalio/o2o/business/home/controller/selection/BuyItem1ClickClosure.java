/*
 * Carries the listener, view and join point in its state array; when the around advice proceeds,
 * run hands them to HomeSelectionBuyBinder$1.onClickBody, ignores its own args and returns null.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuyItem1ClickClosure extends AroundClosure
{
  public BuyItem1ClickClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    HomeSelectionBuyBinder$1.onClickBody((HomeSelectionBuyBinder$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
