package com.galvalio.sample.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Wraps the toggle so EventDispatcher can run it later.
 */
public class ToggleChildrenClosure extends AroundClosure
{
  public ToggleChildrenClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    // State order must match onClick: listener, view, join point.
    Object[] arrayOfObject = this.state;
    SampleSlidingFragment$1.invokeToggleChildren((SampleSlidingFragment$1) arrayOfObject[0], (View) arrayOfObject[1], (JoinPoint) arrayOfObject[2]);
    return null;
  }
}
