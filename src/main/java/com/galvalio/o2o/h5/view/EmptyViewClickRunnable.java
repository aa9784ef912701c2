/*
 * An AspectJ around-closure that, when run, calls the static `onClick` helper of
 * `CommonEmptyView$1` with the click target, view and join point held in its state array.
 */
package com.galvalio.o2o.h5.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EmptyViewClickRunnable extends AroundClosure {
  public EmptyViewClickRunnable(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The state must hold the `CommonEmptyView$1` instance, the `View` and the `JoinPoint` in that
    // order; a different order fails the casts. The call's result is not used, and null is
    // returned.
    CommonEmptyView$1.onClick((CommonEmptyView$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
