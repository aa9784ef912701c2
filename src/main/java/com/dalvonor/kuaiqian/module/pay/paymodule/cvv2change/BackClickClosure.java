package com.dalvonor.kuaiqian.module.pay.paymodule.cvv2change;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure
  extends AroundClosure
{
  public BackClickClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    // The argument is ignored. state holds the listener, view and join point in the order onClick
    // stored them.
    paramArrayOfObject = this.state;
    BackClickListener.runBackAction((BackClickListener)paramArrayOfObject[0], (View)paramArrayOfObject[1], (JoinPoint)paramArrayOfObject[2]);
    return null;
  }
}
