/*
 * Sends the aspect's proceed call to UserFollowListHeaderView$1.navigateToAddressBook, using the
 * listener, view and join point array that the listener's onClick builds in that order.
 */
package com.galvalio.o2o.business.home2.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven click body when the click aspect proceeds.
public class UserFollowClickClosure extends AroundClosure{
  public UserFollowClickClosure(Object[] args){
    super(args);
  }
  @Override
  public Object run(Object[] args){
    Object[] state=this.state;
    UserFollowListHeaderView$1.navigateToAddressBook((UserFollowListHeaderView$1)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
