/*
 * AspectJ around closure whose run ignores its args, takes the BlogRankingNameClickListener,
 * clicked View and JoinPoint out of state, and passes them to openUserProfile.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BlogRankingNameClickClosure extends AroundClosure {
   public BlogRankingNameClickClosure(Object[] state) {
        super(state);
   }

  @Override
  public Object run(Object[] args) {
        BlogRankingNameClickListener.openUserProfile((BlogRankingNameClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
  }
}
