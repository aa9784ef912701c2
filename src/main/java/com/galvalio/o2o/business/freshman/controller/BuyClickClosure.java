/*
 * Closure handed to the click aspect. When run, it unpacks the listener, clicked view and join
 * point stored at construction and calls the buy listener's click body.
 */
package com.galvalio.o2o.business.freshman.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs BuyClickListener's original click body for the woven join point.
public class BuyClickClosure extends AroundClosure {
   public BuyClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      BuyClickListener.handleBuyClick((BuyClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
