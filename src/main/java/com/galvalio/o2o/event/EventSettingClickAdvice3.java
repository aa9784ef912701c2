/*
 * Closure that unpacks the listener, view and join point from its state array and calls
 * EventSettingActivity$3.performOnClick. It ignores its run arguments and returns null.
 */
package com.galvalio.o2o.event;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EventSettingClickAdvice3 extends AroundClosure {
  public EventSettingClickAdvice3(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    EventSettingActivity$3.performOnClick((EventSettingActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
