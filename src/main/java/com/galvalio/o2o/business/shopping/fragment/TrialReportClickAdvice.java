/*
 * Around-closure forwarding a click to TrialReportFragment.handleClick; run ignores its parameter,
 * casts the stored slots 0, 1 and 2 to fragment, View and JoinPoint, returning null.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TrialReportClickAdvice extends AroundClosure {
  public TrialReportClickAdvice(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] state) {
    Object[] state0 = this.state;
    TrialReportFragment.handleClick((TrialReportFragment) state0[0], (View) state0[1], (JoinPoint) state0[2]);
    return null;
  }
}
