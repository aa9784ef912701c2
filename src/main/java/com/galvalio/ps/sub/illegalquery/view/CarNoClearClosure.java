/*
 * AspectJ around closure that, when run, passes its stored listener, view and join point to
 * IllegalCarNoView$1.clearCarNo.
 */
package com.galvalio.ps.sub.illegalquery.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CarNoClearClosure
  extends AroundClosure
{
  public CarNoClearClosure(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    // The args passed to run are ignored; the values come from the constructor's array, in the
    // order listener, view, join point.
    args = state;
    IllegalCarNoView$1.clearCarNo((IllegalCarNoView$1)args[0], (View)args[1], (JoinPoint)args[2]);
    return null;
  }
}
