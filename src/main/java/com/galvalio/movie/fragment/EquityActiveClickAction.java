/*
 * AspectJ around-closure that keeps a listener, the clicked View and a JoinPoint in its state
 * array and, when run, forwards them to EquityActiveFragment$1.onClickAdvice.
 */
package com.galvalio.movie.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EquityActiveClickAction extends AroundClosure
{
  public EquityActiveClickAction(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    EquityActiveFragment$1.onClickAdvice((EquityActiveFragment$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
