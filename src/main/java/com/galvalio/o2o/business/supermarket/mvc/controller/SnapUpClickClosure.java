/*
 * Holds the listener, the clicked view and the join point, and runs the row's snap-up click
 * handling when the AspectJ around-closure is invoked.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SnapUpClickClosure extends AroundClosure {
  public SnapUpClickClosure(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    // Slot 0 is the listener, 1 is the view and 2 is the join point, as built in onClick. The
    // handler returns void, so run returns null.
    Object state[] = this.state;
    SaleGoodsItemController$2.handleSnapUpClick((SaleGoodsItemController$2)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
