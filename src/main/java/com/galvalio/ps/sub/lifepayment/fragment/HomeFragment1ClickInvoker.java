package com.galvalio.ps.sub.lifepayment.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Its run ignores the args it is given. state must hold the listener, the clicked View and the
 * JoinPoint, in that order.
 */
public class HomeFragment1ClickInvoker extends AroundClosure {
  public HomeFragment1ClickInvoker(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LifePaymentHomeFragment$1.handleClick((LifePaymentHomeFragment$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
