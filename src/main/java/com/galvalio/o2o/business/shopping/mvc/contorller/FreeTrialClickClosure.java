/*
 * Holds a click's listener, view and join point in its state array and, when the aspect runs it,
 * forwards them to FreeTrialClickListener.handleClick.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FreeTrialClickClosure extends AroundClosure
{
  public FreeTrialClickClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    FreeTrialClickListener.handleClick((FreeTrialClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
