/*
 * Holds a click listener, view and join point in its state array; when run, it calls
 * JumpToH5$RightViewCreator$1.runSendIntent with them.
 */
package com.galvalio.o2o.business.coin.utils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PendingIntentClickClosure extends AroundClosure {

   public PendingIntentClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // Uses the stored state rather than the run arguments, and casts by the order built in
      // onClick.
      JumpToH5$RightViewCreator$1.runSendIntent((JumpToH5$RightViewCreator$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
