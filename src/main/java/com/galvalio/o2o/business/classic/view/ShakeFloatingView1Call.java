/*
 * Lets AspectJ advice proceed to ShakeFloatingView$1.onClickBody: run unpacks the array given to
 * the constructor as target, View and JoinPoint, and returns null.
 */
package com.galvalio.o2o.business.classic.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class ShakeFloatingView1Call extends org.aspectj.runtime.internal.AroundClosure {
  public ShakeFloatingView1Call(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] state) {
    Object[] state0 = this.state;
    ShakeFloatingView$1.onClickBody((ShakeFloatingView$1)state0[0], (View)state0[1], (JoinPoint)state0[2]);
    return null;  // void
  }
}
