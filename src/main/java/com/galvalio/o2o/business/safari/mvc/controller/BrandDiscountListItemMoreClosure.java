package com.galvalio.o2o.business.safari.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of the "more" click when the around advice proceeds.
 */
public class BrandDiscountListItemMoreClosure extends AroundClosure
{
  public BrandDiscountListItemMoreClosure(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    // The state array must be listener, view, join point in that order, matching the array built
    // in onClick.
    Object[] state = this.state;
    BrandDiscountListItemController$1.expandAndNotify((BrandDiscountListItemController$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
