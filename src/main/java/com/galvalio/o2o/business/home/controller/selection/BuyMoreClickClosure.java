package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the "more" click body from the construction-time state. The run argument is ignored, and
 * run returns null.
 */
public class BuyMoreClickClosure extends AroundClosure
{
  public BuyMoreClickClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    HomeSelectionBuyBinder$5.onClickBody((HomeSelectionBuyBinder$5)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
