/*
 * Running this closure calls CommentSuccessActivity$1.handleClick with the listener, view and join
 * point given at construction.
 */
package com.galvalio.o2o.business.mycomment.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CommentSuccessClickClosure
  extends AroundClosure
{
  public CommentSuccessClickClosure(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    // The argument to run is ignored; the constructor's array is used.
    args = state;
    CommentSuccessActivity$1.handleClick((CommentSuccessActivity$1)args[0], (View)args[1], (JoinPoint)args[2]);
    return null;
  }
}
