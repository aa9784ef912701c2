/*
 * AspectJ around-closure that, when run, unpacks the stored listener, view and join point and
 * forwards them to MyPointActivity$1.handleClick.
 */
package com.galvalio.pay.sub.point.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyPointActivityClickClosure extends AroundClosure
{
  public MyPointActivityClickClosure(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The run result is null because handleClick returns nothing.
    MyPointActivity$1.handleClick((MyPointActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
