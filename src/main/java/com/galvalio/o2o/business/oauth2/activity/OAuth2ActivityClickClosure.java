package com.galvalio.o2o.business.oauth2.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OAuth2ActivityClickClosure extends AroundClosure
{
  public OAuth2ActivityClickClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    // Reads the constructor state and ignores the run argument. Index 0 must be an
    // OAuth2Activity$1, 1 a View and 2 a JoinPoint, or these casts fail.
    Object[] arrayOfObject = this.state;
    OAuth2Activity$1 local1 = (OAuth2Activity$1)arrayOfObject[0];
    View localView = (View)arrayOfObject[1];
    OAuth2Activity$1.onClickBody(local1, localView, (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
