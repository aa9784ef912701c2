/*
 * Around-closure that casts captured state entries zero to two to the
 * WithholdProtocolConfirmFragment, clicked View and JoinPoint, calls handleClick with them, and
 * returns null; wrong order throws ClassCastException.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WithholdProtocolConfirmFragmentClickInvoker extends AroundClosure {
  public WithholdProtocolConfirmFragmentClickInvoker(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    WithholdProtocolConfirmFragment.handleClick((WithholdProtocolConfirmFragment)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
