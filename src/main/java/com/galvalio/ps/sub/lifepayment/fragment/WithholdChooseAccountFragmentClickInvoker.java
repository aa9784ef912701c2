/*
 * Around-closure whose state entry zero is the WithholdChooseAccountFragment itself, followed by
 * the clicked View and JoinPoint; run passes all three to handleNextClick and returns null.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WithholdChooseAccountFragmentClickInvoker extends AroundClosure {
  public WithholdChooseAccountFragmentClickInvoker(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    WithholdChooseAccountFragment.handleNextClick((WithholdChooseAccountFragment)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
