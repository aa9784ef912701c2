/*
 * AspectJ around closure whose run ignores its args, pulls the CloseButtonListener, View and
 * JoinPoint from state, and passes them to CloseButtonListener.finishActivity.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailPreviewCloseClosure extends AroundClosure {
   public DetailPreviewCloseClosure(Object[] state) {
        super(state);
   }

  @Override
  public Object run(Object[] args) {
        CloseButtonListener.finishActivity((CloseButtonListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
  }
}
