/*
 * Wraps one back-icon click as an AspectJ around-closure: run ignores its argument and replays the
 * stored state into BackClickListener.runBackAction, returning null.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.cvv2change;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure
  extends AroundClosure
{
  public BackClickClosure(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    args = this.state;
    BackClickListener.runBackAction((BackClickListener)args[0], (View)args[1], (JoinPoint)args[2]);
    return null;
  }
}
