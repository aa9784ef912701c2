/*
 * Closure that, when run, reads the StartButtonClickListener, view and join point from the state
 * array in the order StartButtonClickListener.onClick stores them. It then calls that listener's
 * onClickAdvice and returns null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoStartClickClosure extends AroundClosure {

  public VideoStartClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    StartButtonClickListener listener = (StartButtonClickListener) state[0];
    View view = (View) state[1];
    JoinPoint joinPoint = (JoinPoint) state[2];
    StartButtonClickListener.onClickAdvice(listener , view , joinPoint);
    return null;
  }
}
