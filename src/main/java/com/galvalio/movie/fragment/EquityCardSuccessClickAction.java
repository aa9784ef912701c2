/*
 * AspectJ around-closure holding a listener, the clicked View and a JoinPoint in its state array;
 * run passes all three to EquityCardSuccessDialogFragment$1.dismissAndCallback and always returns
 * null.
 */
package com.galvalio.movie.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EquityCardSuccessClickAction extends AroundClosure
{
  public EquityCardSuccessClickAction(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    EquityCardSuccessDialogFragment$1.dismissAndCallback((EquityCardSuccessDialogFragment$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
