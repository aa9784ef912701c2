/*
 * AspectJ around-closure whose run ignores its arguments, passes state slots 0, 1 and 2 as target,
 * View and JoinPoint to AuthorClickListener.handleAuthorClick, and returns null.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ViewClickAdvice extends AroundClosure {
   public ViewClickAdvice(Object[] args) { super(args); }
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      AuthorClickListener.handleAuthorClick((AuthorClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
