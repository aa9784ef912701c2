/*
 * Closure passed to the event dispatcher's around-click call; run ignores its arguments and calls
 * UserAvatarClickListener.onClickAdvice with the listener, view and join point stored, in that
 * order, in the state array.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserAvatarClickClosure extends AroundClosure {
 public UserAvatarClickClosure(Object[] state) { super(state); }
  @Override
  public Object run(Object[] args) {
      Object[] state = this.state;
      UserAvatarClickListener outer = (UserAvatarClickListener)state[0];
      UserAvatarClickListener.onClickAdvice(outer,(View)state[1],(JoinPoint)state[2]);
     return null;
     }     
}
