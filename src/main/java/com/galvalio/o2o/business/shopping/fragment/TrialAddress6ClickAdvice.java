/*
 * Around-closure forwarding a click to CityClickListener.onClickAdvice; run ignores its parameter,
 * casts the stored slots 0, 1 and 2 to listener, View and JoinPoint, then returns null.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TrialAddress6ClickAdvice extends AroundClosure {
  public TrialAddress6ClickAdvice(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] state) {
    Object[] state0 = this.state;
    CityClickListener.onClickAdvice((CityClickListener) state0[0], (View) state0[1], (JoinPoint) state0[2]);
    return null;
  }
}
