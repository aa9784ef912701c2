/*
 * AspectJ around-closure whose run unpacks the state built in AwardLookClickListener.onClick,
 * calls its handleClick and always returns null.
 */
package com.galvalio.pay.sub.main.mvc.binder;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class AwardLookJoinPoint extends AroundClosure {
  public AwardLookJoinPoint(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
      AwardLookClickListener.handleClick((AwardLookClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
  }}
