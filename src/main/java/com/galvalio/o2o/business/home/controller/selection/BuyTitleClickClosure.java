/*
 * Closure for the section title tap: run casts the three stored state slots back to listener, view
 * and join point and forwards them to HomeSelectionBuyBinder$4.onClickBody.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuyTitleClickClosure extends AroundClosure
{
  public BuyTitleClickClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    HomeSelectionBuyBinder$4.onClickBody((HomeSelectionBuyBinder$4)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
