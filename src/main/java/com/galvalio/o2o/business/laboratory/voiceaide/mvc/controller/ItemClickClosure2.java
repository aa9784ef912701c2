/*
 * Wraps a receive-click call in an AspectJ around closure whose state holds the listener, the
 * clicked view and the join point, in that order.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.MessageReceiveController.ReceiveClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the woven click body of {@link ReceiveClickListener}.
 */
public class ItemClickClosure2 extends AroundClosure{
   public ItemClickClosure2(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args){
       // Arguments passed to run are ignored; everything comes from state.
       ReceiveClickListener.removeMessage((ReceiveClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
       return null;
   }
}
