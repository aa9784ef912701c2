package com.galvalio.movie.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Replays the confirm click body of MovieTwoButtonDialogFragment$2; state holds listener, View and
 * JoinPoint in that order.
 */
public class MovieTwoButtonConfirmAction extends AroundClosure
{
  public MovieTwoButtonConfirmAction(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] arrayOfObject = this.state;
    MovieTwoButtonDialogFragment$2.onClick_aroundBody0((MovieTwoButtonDialogFragment$2)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
