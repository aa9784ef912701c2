/*
 * Holds the listener, view and join point in its state array and, when run, unpacks them in that
 * order to call ActionCommentClickListener.handleClick. The run argument is ignored and null is
 * returned.
 */
package com.galvalio.o2o.business.order.action;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActionCommentClosure extends AroundClosure {

  public ActionCommentClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] state) {
  	
  	ActionCommentClickListener.handleClick((ActionCommentClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
    return null;
  }
}
