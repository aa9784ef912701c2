/*
 * AspectJ around-closure whose run casts its three stored state slots to listener, View and
 * JoinPoint, calls SendCommentFragment$2.onClickBody, and returns null.
 */
package com.galvalio.movie.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendCommentSubmitAction extends AroundClosure
{
  public SendCommentSubmitAction(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    SendCommentFragment$2.onClickBody((SendCommentFragment$2)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
