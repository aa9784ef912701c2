/*
 * Closure that, when run, takes the PhotoClickListener, view and join point from the state array
 * filled in PhotoClickListener.onClick, in that order, and calls PhotoClickListener.onClickAdvice.
 * It returns null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhotoClickClosure extends AroundClosure {

  public PhotoClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    PhotoClickListener listener = (PhotoClickListener) state[0];
    View view = (View) state[1];
    JoinPoint joinPoint = (JoinPoint) state[2];
    PhotoClickListener.onClickAdvice(listener , view , joinPoint);
    return null;
  }
}
