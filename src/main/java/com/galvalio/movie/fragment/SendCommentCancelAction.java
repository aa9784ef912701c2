/*
 * AspectJ around-closure whose run casts state slots 0 to 2 to listener, View and JoinPoint and
 * calls SendCommentFragment$1.onClickBody, returning null.
 */
package com.galvalio.movie.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendCommentCancelAction extends AroundClosure
{
  public SendCommentCancelAction(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    SendCommentFragment$1.onClickBody((SendCommentFragment$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
