/*
 * AroundClosure for a MovieOrderEditPhoneContainer$2 click. run ignores its own argument and
 * passes state entries 0, 1 and 2 to that class's handleClick as listener, view and join point,
 * then returns null.
 */
package com.galvalio.movie.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderEditPhoneClickClosure extends AroundClosure
{
  public OrderEditPhoneClickClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MovieOrderEditPhoneContainer$2.handleClick((MovieOrderEditPhoneContainer$2) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
