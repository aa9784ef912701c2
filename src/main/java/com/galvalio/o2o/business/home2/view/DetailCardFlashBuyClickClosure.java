package com.galvalio.o2o.business.home2.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven click body when the click aspect proceeds.
public class DetailCardFlashBuyClickClosure extends AroundClosure{
  public DetailCardFlashBuyClickClosure(Object[] args){
    super(args);
  }
  @Override
  public Object run(Object[] args){
    Object[] state=this.state;
    // The args parameter is ignored. state holds the listener, the clicked view and the join
    // point, in that order.
    ((View.OnClickListener)state[0]).onClick((View)state[1]);
    return null;
  }
}
