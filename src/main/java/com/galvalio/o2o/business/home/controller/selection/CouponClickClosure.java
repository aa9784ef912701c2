/*
 * Closure for a coupon card tap: run casts state slots 0, 1 and 2 to listener, view and join
 * point, calls HomeSelectionCouponBinder$1.onClickBody and returns null.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponClickClosure extends AroundClosure
{
  public CouponClickClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    HomeSelectionCouponBinder$1.onClickBody((HomeSelectionCouponBinder$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
