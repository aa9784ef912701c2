package com.galvalio.movie.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Replays the cancel click body of SendCommentFragment$1; state holds listener, View and JoinPoint
 * in that order.
 */
public class SendCommentCancelAction extends AroundClosure
{
  public SendCommentCancelAction(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] arrayOfObject = this.state;
    SendCommentFragment$1.onClick_aroundBody0((SendCommentFragment$1)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
