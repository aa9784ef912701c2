/*
 * Adapts an AspectJ around closure so that proceeding runs the apply fragment's click handling,
 * with the fragment, view and join point taken from the captured state.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApplyFragmentClosure extends AroundClosure {
   public ApplyFragmentClosure(final Object[] state) {
      super(state);
   }

   @Override
   public Object run(final Object[] args) {
      final Object[] state = this.state;
      final ZhongyinTongApplyFragment applyFragment = (ZhongyinTongApplyFragment) state[0];
      // The run arguments are ignored; state must hold the fragment, the View and the JoinPoint at
      // indices 0, 1 and 2, or the casts fail.
      ZhongyinTongApplyFragment.handleClick(applyFragment, (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
