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
    Object[] state = this.state;
    MovieTwoButtonDialogFragment$2.onClickBody((MovieTwoButtonDialogFragment$2)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
