package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the first item's click body with the state captured at construction. The run argument is
 * ignored, and run returns null.
 */
public class BuyItem1ClickClosure extends AroundClosure
{
  public BuyItem1ClickClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    HomeSelectionBuyBinder$1.onClickBody((HomeSelectionBuyBinder$1)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
