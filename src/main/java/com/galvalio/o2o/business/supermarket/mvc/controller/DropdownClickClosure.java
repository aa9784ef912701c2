/*
 * Holds the listener, the clicked view and the join point in its state array, and runs the
 * dropdown click handling when the AspectJ around-closure is invoked.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DropdownClickClosure extends AroundClosure {
  public DropdownClickClosure(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    // Slots are fixed by the caller's array order: 0 is the listener, 1 is the view and 2 is the
    // join point. The handler returns void, so run returns null.
    Object state[] = this.state;
    DropdownController$1$1.handleClick((DropdownController$1$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
