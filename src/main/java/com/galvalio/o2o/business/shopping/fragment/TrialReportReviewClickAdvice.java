/*
 * Around-closure that TrialReportReviewFragment$2.onClick builds and hands to the event
 * dispatcher; its run ignores its parameter, casts stored slots 0–2 and calls that listener's
 * handleClick, returning null.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TrialReportReviewClickAdvice extends AroundClosure {
  public TrialReportReviewClickAdvice(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] state) {
    Object[] state0 = this.state;
    TrialReportReviewFragment$2.handleClick((TrialReportReviewFragment$2) state0[0], (View) state0[1], (JoinPoint) state0[2]);
    return null;
  }
}
