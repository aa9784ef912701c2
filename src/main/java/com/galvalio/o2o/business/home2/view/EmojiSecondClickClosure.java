package com.galvalio.o2o.business.home2.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven click body when the click aspect proceeds.
public class EmojiSecondClickClosure extends AroundClosure{
  public EmojiSecondClickClosure(Object[] args){
    super(args);
  }
  @Override
  public Object run(Object[] args){
    Object[] state=this.state;
    // The args parameter is ignored. state holds the second listener, the clicked view and the
    // join point, in order.
    EmojiView$2.onClickBody((EmojiView$2)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
