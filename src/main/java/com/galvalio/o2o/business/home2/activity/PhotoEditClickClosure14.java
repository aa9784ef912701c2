/*
 * AspectJ around-closure whose run ignores its arguments, passes state slots 0, 1 and 2 as target,
 * View and JoinPoint to PhotoEditActivity$14.resetOverlay, and returns null.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class PhotoEditClickClosure14 extends AroundClosure {
   public PhotoEditClickClosure14(Object[] args) { super(args); }
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      PhotoEditActivity$14.resetOverlay((PhotoEditActivity$14) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
