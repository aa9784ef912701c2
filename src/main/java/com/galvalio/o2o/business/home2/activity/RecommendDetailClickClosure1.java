/*
 * AspectJ around-closure whose run ignores its arguments, passes state slots 0, 1 and 2 as target,
 * View and JoinPoint to RecommendDetailActivity$1.refreshDetail, and then returns null.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class RecommendDetailClickClosure1 extends AroundClosure {
   public RecommendDetailClickClosure1(Object[] args) { super(args); }
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      RecommendDetailActivity$1.refreshDetail((RecommendDetailActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
