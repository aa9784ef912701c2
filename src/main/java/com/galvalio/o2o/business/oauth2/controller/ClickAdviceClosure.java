package com.galvalio.o2o.business.oauth2.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAdviceClosure extends AroundClosure
{
  public ClickAdviceClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    // Reads the constructor state, not the run argument. Index 0 is the listener, 1 the view and 2
    // the join point, matching the array built in UserInfoBinder$1.onClick.
    Object[] arrayOfObject = this.state;
    UserInfoBinder$1 local1 = (UserInfoBinder$1)arrayOfObject[0];
    View localView = (View)arrayOfObject[1];
    UserInfoBinder$1.onClickBody(local1, localView, (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
