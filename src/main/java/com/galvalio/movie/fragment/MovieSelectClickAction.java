/*
 * AspectJ around-closure whose run casts state slots 0, 1 and 2 to listener, View and JoinPoint
 * and calls MovieSelectActivityFragment$2.onClickBody, returning null.
 */
package com.galvalio.movie.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MovieSelectClickAction extends AroundClosure
{
  public MovieSelectClickAction(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MovieSelectActivityFragment$2.onClickBody((MovieSelectActivityFragment$2)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
