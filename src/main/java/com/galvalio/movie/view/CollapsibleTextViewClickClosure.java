/*
 * AspectJ around-closure for a CollapsibleTextView click: run ignores its argument and forwards
 * the captured state (view, clicked View, JoinPoint) to CollapsibleTextView.handleClick.
 */
package com.galvalio.movie.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class CollapsibleTextViewClickClosure  extends AroundClosure
{
  public CollapsibleTextViewClickClosure(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    CollapsibleTextView.handleClick((CollapsibleTextView)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
