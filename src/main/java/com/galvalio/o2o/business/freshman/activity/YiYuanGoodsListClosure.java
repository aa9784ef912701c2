package com.galvalio.o2o.business.freshman.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original click body of the list activity's click listener for the woven join point.
public class YiYuanGoodsListClosure extends AroundClosure {
   public YiYuanGoodsListClosure(Object[] args) {
      super(args);
   }

   /**
    * state must hold the listener, the clicked view and the join point at indices 0, 1 and 2; the
    * casts rely on that order.
    */
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      YiYuanGoodsListActivity.ClickListener.handleClick((YiYuanGoodsListActivity.ClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
