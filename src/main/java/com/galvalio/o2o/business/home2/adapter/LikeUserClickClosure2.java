/*
 * AspectJ around closure whose run ignores its args, takes the LikeUserClickListener, View and
 * JoinPoint out of state, and calls LikeUserClickListener.onUserClickAdvice.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LikeUserClickClosure2 extends AroundClosure {
   public LikeUserClickClosure2(Object[] state) {
        super(state);
   }

  @Override
  public Object run(Object[] args) {
        LikeUserClickListener.onUserClickAdvice((LikeUserClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
  }
}
