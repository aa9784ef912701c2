/*
 * AspectJ around-closure whose run ignores its arguments, passes state slots 0, 1 and 2 as target,
 * View and JoinPoint to ToggleInputActivity$4.handleClick, and returns null.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ToggleInputClickClosure4 extends AroundClosure {
   public ToggleInputClickClosure4(Object[] args) { super(args); }
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ToggleInputActivity$4.handleClick((ToggleInputActivity$4) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
