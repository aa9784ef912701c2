/*
 * AspectJ around-closure that carries a click into CommentMainFragment$5.handleClick. run ignores
 * its args and reads the handler, view and join point from state.
 */
package com.galvalio.o2o.business.mycomment.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickClosure5 extends AroundClosure {
  public ViewClickClosure5(Object[] state) {
    super(state);
  }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The state slots are fixed: 0 is the handler instance, 1 the clicked View, 2 the JoinPoint;
    // the result is always null.
    CommentMainFragment$5.handleClick((CommentMainFragment$5)state[0], (View)state[1],(JoinPoint) state[2]);
    return null;
  }
}
