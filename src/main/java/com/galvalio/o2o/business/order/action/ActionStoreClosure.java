/*
 * Holds the listener, view and join point in its state array; run reads them back in that order to
 * call ActionStoreClickListener.handleClick, ignores its argument and returns null.
 */
package com.galvalio.o2o.business.order.action;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActionStoreClosure extends AroundClosure {

  public ActionStoreClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] state) {
  	
  	ActionStoreClickListener.handleClick((ActionStoreClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
    return null;
  }
}
