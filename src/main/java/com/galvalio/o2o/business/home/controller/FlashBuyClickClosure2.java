package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FlashBuyClickClosure2 extends AroundClosure {
   public FlashBuyClickClosure2(final Object[] state) {
      super(state);
   }

   @Override
   public Object run(final Object[] array) {
      // The state must hold a BigBrandItemController$1, a View and a JoinPoint in that order, or the casts
      // throw ClassCastException. run ignores its argument and returns null.
      final BigBrandItemController$1 binder$1 = (BigBrandItemController$1)this.state[0];
      final View p = (View)this.state[1];
      BigBrandItemController$1.onClickBody(binder$1, p, (JoinPoint)this.state[2]);
      return null;
   }
}
