/*
 * Carries the change-account click through around advice. run takes the UserInfoBinder$1 listener,
 * the view and the join point from state slots 0 to 2 and runs its click body, which opens the
 * login screen.
 */
package com.galvalio.o2o.business.oauth2.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAdviceClosure extends AroundClosure
{
  public ClickAdviceClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    UserInfoBinder$1 listener = (UserInfoBinder$1)state[0];
    View view = (View)state[1];
    UserInfoBinder$1.onClickBody(listener, view, (JoinPoint)state[2]);
    return null;
  }
}
