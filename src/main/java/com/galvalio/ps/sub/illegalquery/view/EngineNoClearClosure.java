/*
 * AspectJ around closure that, when run, passes its stored listener, view and join point to
 * IllegalEngineNoView$1.clearEngineNo.
 */
package com.galvalio.ps.sub.illegalquery.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class EngineNoClearClosure
  extends AroundClosure
{
  public EngineNoClearClosure(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    // The args passed to run are ignored; the values come from the constructor's array, in the
    // order listener, view, join point.
    args = state;
    IllegalEngineNoView$1.clearEngineNo((IllegalEngineNoView$1)args[0], (View)args[1], (JoinPoint)args[2]);
    return null;
  }
}
