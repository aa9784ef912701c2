/*
 * AspectJ around-closure whose run unpacks the stored fragment, view and join point and forwards
 * them to MyPointFragment.handleClick, returning null.
 */
package com.galvalio.pay.sub.point.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyPointFragmentClickClosure extends AroundClosure
{
  public MyPointFragmentClickClosure(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MyPointFragment.handleClick((MyPointFragment)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
