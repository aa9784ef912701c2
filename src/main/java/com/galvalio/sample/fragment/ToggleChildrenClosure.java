/*
 * AspectJ around closure that, when run, toggles the sliding fragment's children through
 * SampleSlidingFragment$1.invokeToggleChildren.
 */
package com.galvalio.sample.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToggleChildrenClosure extends AroundClosure
{
  public ToggleChildrenClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    // The args parameter is ignored; the listener, view and join point come from the state array
    // given to the constructor, in that order.
    Object[] state = this.state;
    SampleSlidingFragment$1.invokeToggleChildren((SampleSlidingFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
