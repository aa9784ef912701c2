/*
 * AroundClosure for the second seat-bottom click. run ignores its argument and calls
 * MovieSeatSelectBottom$2.handleClick with state entries 0, 1 and 2, then returns null.
 */
package com.galvalio.movie.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SeatSelectBottomSecondClickClosure extends AroundClosure
{
  public SeatSelectBottomSecondClickClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MovieSeatSelectBottom$2.handleClick((MovieSeatSelectBottom$2) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
