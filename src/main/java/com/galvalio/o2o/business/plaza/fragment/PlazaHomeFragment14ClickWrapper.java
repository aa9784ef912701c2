/*
 * An AspectJ AroundClosure that runs one click body when around advice proceeds. The run method
 * casts the three values held in state and passes them to PlazaHomeFragment$14.onClickBody.
 */
package com.galvalio.o2o.business.plaza.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class PlazaHomeFragment14ClickWrapper extends AroundClosure {
  public PlazaHomeFragment14ClickWrapper(Object[] args) {
    super(args);
  }

  @Override
  public java.lang.Object run(java.lang.Object[] args) {
    Object[] state = this.state;
    // The state order must stay listener, View, JoinPoint, or a cast throws ClassCastException.
    // The args parameter is ignored, and run always returns null.
    PlazaHomeFragment$14.onClickBody((PlazaHomeFragment$14)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
    return null;
  }
}
