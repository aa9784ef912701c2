/*
 * Carries a click through around advice. run unpacks the listener, the clicked view and the join
 * point from slots 0, 1 and 2 of the state array, hands them to the listener's click body and
 * returns null.
 */
package com.galvalio.o2o.business.oauth2.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OAuth2ActivityClickClosure extends AroundClosure
{
  public OAuth2ActivityClickClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    OAuth2Activity$1 listener = (OAuth2Activity$1)state[0];
    View view = (View)state[1];
    OAuth2Activity$1.onClickBody(listener, view, (JoinPoint)state[2]);
    return null;
  }
}
