/*
 * Closure that, when run, unpacks the listener, view and join point stored by
 * LikeClickListener.onClick and calls LikeClickListener.onClickAdvice, returning null; its state
 * order must match that array.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MovieDetailInfoClickClosure extends AroundClosure {

  public MovieDetailInfoClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LikeClickListener listener = (LikeClickListener) state[0];
    View view = (View) state[1];
    JoinPoint joinPoint = (JoinPoint) state[2];
    LikeClickListener.onClickAdvice(listener , view , joinPoint);
    return null;
  }
}
