/*
 * AspectJ around-closure whose run ignores its arguments, casts its captured state to listener,
 * View and JoinPoint in that order, calls LifePaymentHomeFragment$3.handleClick, and returns null.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFragment3ClickInvoker extends AroundClosure {
  public HomeFragment3ClickInvoker(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LifePaymentHomeFragment$3.handleClick((LifePaymentHomeFragment$3)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
