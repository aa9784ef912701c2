/*
 * AspectJ around-closure whose run takes the listener, clicked View and JoinPoint from state slots
 * 0, 1 and 2, passes them to CinemaSearchFragment$1.finishSearchActivity, and returns null.
 */
package com.galvalio.movie.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CinemaSearchClickAction extends AroundClosure
{
  public CinemaSearchClickAction(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    CinemaSearchFragment$1.finishSearchActivity((CinemaSearchFragment$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
