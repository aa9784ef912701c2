/*
 * AspectJ around closure whose run ignores its args, takes the UploadClickListener, View and
 * JoinPoint from state, and calls UploadClickListener.handleClick with them.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UploadClickClosure extends AroundClosure {
   public UploadClickClosure(Object[] state) {
        super(state);
   }

  @Override
  public Object run(Object[] args) {
        UploadClickListener.handleClick((UploadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
  }
}
