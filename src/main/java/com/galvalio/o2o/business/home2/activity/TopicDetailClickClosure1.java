/*
 * AspectJ around-closure whose run ignores its arguments, calls onClick on the
 * View.OnClickListener held in state slot 0 with the View from slot 1, and returns null.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class TopicDetailClickClosure1 extends AroundClosure {
   public TopicDetailClickClosure1(Object[] args) { super(args); }
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ((View.OnClickListener) state[0]).onClick((View) state[1]);
      return null;
   }
}
