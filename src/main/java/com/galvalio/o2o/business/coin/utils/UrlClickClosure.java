/*
 * Holds a click listener, view and join point in its state array; when run, it calls
 * JumpToH5$RightViewCreator$2.openTargetUrl with them.
 */
package com.galvalio.o2o.business.coin.utils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UrlClickClosure extends AroundClosure {

   public UrlClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // Ignores the run arguments; indexes 0 to 2 must follow the array order built in onClick.
      JumpToH5$RightViewCreator$2.openTargetUrl((JumpToH5$RightViewCreator$2)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
