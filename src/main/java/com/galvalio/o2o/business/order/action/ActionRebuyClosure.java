/*
 * Keeps the listener, view and join point in its state array; run unpacks them in that order to
 * call ActionRebuyClickListener.handleClick and returns null.
 */
package com.galvalio.o2o.business.order.action;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActionRebuyClosure extends AroundClosure {

  public ActionRebuyClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] state) {
  	
  	ActionRebuyClickListener.handleClick((ActionRebuyClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
    return null;
  }
}
