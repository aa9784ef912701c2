/*
 * Around-closure whose run hands its captured fragment, View and JoinPoint, cast in that order, to
 * WithholdFinishFragment.handleClick and returns null, ignoring its own arguments.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WithholdFinishFragmentClickInvoker extends AroundClosure {
  public WithholdFinishFragmentClickInvoker(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    WithholdFinishFragment.handleClick((WithholdFinishFragment)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
