/*
 * AspectJ around-closure whose run ignores its arguments, passes state slots 0, 1 and 2 as target,
 * View and JoinPoint to PublishNotesActivity$6.handleClick, and then returns null.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class PublishNotesClickClosure6 extends AroundClosure {
   public PublishNotesClickClosure6(Object[] args) { super(args); }
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      PublishNotesActivity$6.handleClick((PublishNotesActivity$6) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
