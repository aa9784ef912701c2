/*
 * Closure that unpacks the listener, view and join point from its state array and calls
 * EventSettingActivity$2.finishActivity. It ignores its run arguments and returns null.
 */
package com.galvalio.o2o.event;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EventSettingClickAdvice2 extends AroundClosure {
  public EventSettingClickAdvice2(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    EventSettingActivity$2.finishActivity((EventSettingActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
