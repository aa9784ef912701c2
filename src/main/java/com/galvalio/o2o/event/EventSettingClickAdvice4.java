/*
 * Closure that unpacks the listener, view and join point from its state array and calls
 * EventSettingActivity$4.copyClassNameToClipboard. It ignores its run arguments and returns null.
 */
package com.galvalio.o2o.event;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EventSettingClickAdvice4 extends AroundClosure {
  public EventSettingClickAdvice4(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    EventSettingActivity$4.copyClassNameToClipboard((EventSettingActivity$4) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
