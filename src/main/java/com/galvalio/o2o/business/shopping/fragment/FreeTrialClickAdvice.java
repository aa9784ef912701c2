/*
 * Around-closure that forwards a click to FreeTrialFragment$1.openTrialApply; run ignores its
 * parameter, casts stored state slots 0–2 to listener, View and JoinPoint, and returns null.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FreeTrialClickAdvice extends AroundClosure {
  public FreeTrialClickAdvice(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] state) {
    Object[] state0 = this.state;
    FreeTrialFragment$1.openTrialApply((FreeTrialFragment$1) state0[0], (View) state0[1], (JoinPoint) state0[2]);
    return null;
  }
}
