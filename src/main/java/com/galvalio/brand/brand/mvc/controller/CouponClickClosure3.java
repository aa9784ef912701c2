/*
 * AspectJ around-closure whose run unpacks the listener, clicked view and join point from its
 * state array and runs the coupon click body with them.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponClickClosure3 extends AroundClosure
{
  public CouponClickClosure3(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    CouponMoreClickListener.onClickBody((CouponMoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
