/*
 * Closure holding a PopularBuyTopBinder$1, the clicked View and a JoinPoint, in that order; run
 * casts them back, calls handleClick, ignores its argument and returns null.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PopularBuyTopClickClosure extends AroundClosure {
   public PopularBuyTopClickClosure(final Object[] state) {
      super(state);
   }

   @Override
   public Object run(final Object[] array) {
      final PopularBuyTopBinder$1 binder$1 = (PopularBuyTopBinder$1)this.state[0];
      final View view = (View)this.state[1];
      PopularBuyTopBinder$1.handleClick(binder$1, view, (JoinPoint)this.state[2]);
      return null;
   }
}
