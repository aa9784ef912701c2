package com.galvalio.o2o.business.home2.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven click body when the click aspect proceeds.
public class FoodCouponClickClosure extends AroundClosure{
  public FoodCouponClickClosure(Object[] args){
    super(args);
  }
  @Override
  public Object run(Object[] args){
    Object[] state=this.state;
    // The args parameter is ignored. state holds the listener, the clicked view and the join
    // point, in that order.
    FoodCouponView$1.onClickBody((FoodCouponView$1)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
