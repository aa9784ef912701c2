package com.galvalio.o2o.business.home2.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven click body when the click aspect proceeds.
public class BlogHeaderClickClosure extends AroundClosure{
  public BlogHeaderClickClosure(Object[] args){
    super(args);
  }
  @Override
  public Object run(Object[] args){
    // The args parameter is ignored. state holds the header, the clicked view and the join point,
    // in that order.
    Object[] state=this.state;
    BlogHeaderView.handleClick((BlogHeaderView)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
