package com.galvalio.movie.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Replays the click body of MovieSelectActivityFragment$2; state must hold listener, View and
 * JoinPoint in that order.
 */
public class MovieSelectClickAction extends AroundClosure
{
  public MovieSelectClickAction(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] arrayOfObject = this.state;
    MovieSelectActivityFragment$2.onClickBody((MovieSelectActivityFragment$2)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
