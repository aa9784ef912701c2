/*
 * Around-advice closure: when run, it takes the three values captured at construction (a
 * BusinessListFragment$3, a View and a JoinPoint) from the state array, passes them to
 * BusinessListFragment$3.onClickAdvice and returns null.
 */
package com.galvalio.basecore.base.fragment.viewpager;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class AspectClosure extends org.aspectj.runtime.internal.AroundClosure {
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    BusinessListFragment$3.onClickAdvice((BusinessListFragment$3) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }

  public AspectClosure(Object[] args) {
    super(args);
  }
}
