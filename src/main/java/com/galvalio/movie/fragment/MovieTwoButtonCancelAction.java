package com.galvalio.movie.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Replays the cancel click body of MovieTwoButtonDialogFragment$1; state holds listener, View and
 * JoinPoint in that order.
 */
public class MovieTwoButtonCancelAction extends AroundClosure
{
  public MovieTwoButtonCancelAction(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MovieTwoButtonDialogFragment$1.onClickBody((MovieTwoButtonDialogFragment$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
