package com.galvalio.basecore.base.activity.title;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TitleBackClickClosure
  extends AroundClosure
{
  public TitleBackClickClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    // state must hold the listener, the view and the join point at indexes 0, 1 and 2; any other
    // order fails the casts.
    CommonNewTitleView$1.navigateBack((CommonNewTitleView$1)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
