/*
 * Running this closure calls PreviewActivity$3.handleClick with the listener, view and join point
 * given at construction.
 */
package com.galvalio.o2o.business.mycomment.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class PreviewSaveClosure
  extends AroundClosure
{
  public PreviewSaveClosure(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    // The argument to run is ignored; the stored array is used.
    args = state;
    PreviewActivity$3.handleClick((PreviewActivity$3)args[0], (View)args[1], (JoinPoint)args[2]);
    return null;
  }
}
