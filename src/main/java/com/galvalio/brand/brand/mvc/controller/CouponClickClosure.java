/*
 * AspectJ around-closure that carries the click arguments to
 * BrandMemberCouponListController$1.handleClick. run ignores its own args and uses the state array
 * given to the constructor, in the order listener, view and join point, then returns null.
 */
package com.galvalio.brand.brand.mvc.controller;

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
    BrandMemberCouponListController$1.handleClick((BrandMemberCouponListController$1)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
    return null;
  }
}
