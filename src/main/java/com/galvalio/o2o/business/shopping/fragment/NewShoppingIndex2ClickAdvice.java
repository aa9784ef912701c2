/*
 * Around-closure forwarding a click to NewShoppingIndexFragment$2.handleClick; run ignores the
 * array it is given, casts its own stored slots 0–2 to listener, View and JoinPoint, and returns
 * null.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewShoppingIndex2ClickAdvice extends AroundClosure {
  public NewShoppingIndex2ClickAdvice(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] state) {
    Object[] state0 = this.state;
    NewShoppingIndexFragment$2.handleClick((NewShoppingIndexFragment$2) state0[0], (View) state0[1], (JoinPoint) state0[2]);
    return null;
  }
}
