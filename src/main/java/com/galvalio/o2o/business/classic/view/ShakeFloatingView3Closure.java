/*
 * Lets AspectJ advice proceed to ShakeFloatingView$3.onClickBody: run casts the constructor's
 * state array to target, View and JoinPoint, then returns null for the void body.
 */
package com.galvalio.o2o.business.classic.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class ShakeFloatingView3Closure extends org.aspectj.runtime.internal.AroundClosure {
  public ShakeFloatingView3Closure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] state) {
    Object[] state0 = this.state;
    ShakeFloatingView$3.onClickBody((ShakeFloatingView$3)state0[0], (View)state0[1], (JoinPoint)state0[2]);
    return null;  // void
  }
}
