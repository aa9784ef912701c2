/*
 * Wraps a tab click's listener, view and join point as AroundClosure state, so that run() performs
 * TabClickListener.handleClick when the around advice proceeds.
 */
package com.galvalio.basecore.base.fragment.viewpager.tabhost;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TabClickClosure extends AroundClosure
{
  public TabClickClosure(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    TabClickListener.handleClick((TabClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
