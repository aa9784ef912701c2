/*
 * AspectJ around-closure that stores a listener, the clicked View and a JoinPoint and, when run,
 * forwards them to MovieWantRemindDialogFragment$1.onClickBody, returning null.
 */
package com.galvalio.movie.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MovieWantRemindCloseAction extends AroundClosure
{
  public MovieWantRemindCloseAction(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MovieWantRemindDialogFragment$1.onClickBody((MovieWantRemindDialogFragment$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
