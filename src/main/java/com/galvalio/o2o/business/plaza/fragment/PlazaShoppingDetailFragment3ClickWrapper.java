/*
 * An AspectJ AroundClosure that, when around advice proceeds, passes its stored listener, View and
 * JoinPoint to the static FabClickListener.hideFabAndScrollToTop.
 */
package com.galvalio.o2o.business.plaza.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class PlazaShoppingDetailFragment3ClickWrapper extends AroundClosure {
  public PlazaShoppingDetailFragment3ClickWrapper(Object[] args) {
    super(args);
  }

  @Override
  public java.lang.Object run(java.lang.Object[] args) {
    Object[] state = this.state;
    // The state order must match these casts, or a cast throws ClassCastException. The args
    // parameter is ignored, and run returns null.
    FabClickListener.hideFabAndScrollToTop((FabClickListener)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
    return null;
  }
}
