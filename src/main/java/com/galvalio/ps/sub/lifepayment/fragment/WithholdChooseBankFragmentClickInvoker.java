/*
 * Around-closure that, when run, casts its captured state to the WithholdChooseBankFragment,
 * clicked View and JoinPoint and calls that class's handleClick, returning null regardless of
 * arguments.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WithholdChooseBankFragmentClickInvoker extends AroundClosure {
  public WithholdChooseBankFragmentClickInvoker(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    WithholdChooseBankFragment.handleClick((WithholdChooseBankFragment)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
