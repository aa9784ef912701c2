/*
 * Wraps one confirm click as an AspectJ around-closure: run ignores its argument and replays the
 * stored state into ConfirmClickListener.runConfirmAction, returning null.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.cvv2change;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickClosure
  extends AroundClosure
{
  public ConfirmClickClosure(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    args = this.state;
    ConfirmClickListener.runConfirmAction((ConfirmClickListener)args[0], (View)args[1], (JoinPoint)args[2]);
    return null;
  }
}
