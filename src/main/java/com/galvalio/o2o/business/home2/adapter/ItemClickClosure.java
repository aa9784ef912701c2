/*
 * AspectJ around closure whose run ignores its args, unpacks the ItemClickListener, View and
 * JoinPoint from state, and calls ItemClickListener.handleClick.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure extends AroundClosure {
   public ItemClickClosure(Object[] state) {
        super(state);
   }

  @Override
  public Object run(Object[] args) {
        ItemClickListener.handleClick((ItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
  }
}
