package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the title click body from the construction-time state. The run argument is ignored, and run
 * returns null.
 */
public class BuyTitleClickClosure extends AroundClosure
{
  public BuyTitleClickClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    HomeSelectionBuyBinder$4.onClickBody((HomeSelectionBuyBinder$4)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
