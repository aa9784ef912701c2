/*
 * Closure that MovieTabTitle$1 hands to EventDispatcher.aroundClick. run ignores its argument and
 * calls MovieTabTitle$1.handleClick with state entries 0, 1 and 2, which calls goBack. It then
 * returns null.
 */
package com.galvalio.movie.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TabTitleBackClickClosure extends AroundClosure
{
  public TabTitleBackClickClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MovieTabTitle$1.handleClick((MovieTabTitle$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
