/*
 * Around-closure forwarding a click to WriteAddressClickListener.onClickAdvice; run ignores its
 * parameter, casts the stored slots 0, 1 and 2 to listener, View and JoinPoint, then returns null.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TrialAddress4ClickAdvice extends AroundClosure {
  public TrialAddress4ClickAdvice(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] state) {
    Object[] state0 = this.state;
    WriteAddressClickListener.onClickAdvice((WriteAddressClickListener) state0[0], (View) state0[1], (JoinPoint) state0[2]);
    return null;
  }
}
