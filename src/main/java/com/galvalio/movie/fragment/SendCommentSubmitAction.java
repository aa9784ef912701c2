package com.galvalio.movie.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Replays the submit click body of SendCommentFragment$2; state holds listener, View and JoinPoint
 * in that order.
 */
public class SendCommentSubmitAction extends AroundClosure
{
  public SendCommentSubmitAction(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] arrayOfObject = this.state;
    SendCommentFragment$2.onClick_aroundBody0((SendCommentFragment$2)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
