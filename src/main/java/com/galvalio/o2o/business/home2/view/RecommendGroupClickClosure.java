package com.galvalio.o2o.business.home2.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven click body when the click aspect proceeds.
public class RecommendGroupClickClosure extends AroundClosure{
  public RecommendGroupClickClosure(Object[] args){
    super(args);
  }
  @Override
  public Object run(Object[] args){
    // The args parameter is ignored. state holds the holder listener, the clicked view and the
    // join point, in that order.
    Object[] state=this.state;
    ((View.OnClickListener)state[0]).onClick((View)state[1]);
    return null;
  }
}
