/*
 * AspectJ around closure whose run ignores its args, unpacks the FollowClickListener, View and
 * JoinPoint from state, and passes them to FollowClickListener.handleFollow.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicAdapterClickClosure extends AroundClosure {
   public TopicAdapterClickClosure(Object[] state) {
        super(state);
   }

  @Override
  public Object run(Object[] args) {
        FollowClickListener.handleFollow((FollowClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
  }
}
