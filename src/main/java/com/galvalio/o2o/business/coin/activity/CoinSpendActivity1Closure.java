/*
 * Lets AspectJ advice proceed to CoinSpendActivity$1.onClickBody, casting the constructor's state
 * array to target, View and JoinPoint; run returns null.
 */
package com.galvalio.o2o.business.coin.activity;

import android.view.View;

public class CoinSpendActivity1Closure extends org.aspectj.runtime.internal.AroundClosure {
  public CoinSpendActivity1Closure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] state) {
    Object[] state0 = this.state;
    CoinSpendActivity$1.onClickBody((CoinSpendActivity$1)state0[0], (View)state0[1], (org.aspectj.lang.JoinPoint)state0[2]);
    return null;  // void
  }
}
