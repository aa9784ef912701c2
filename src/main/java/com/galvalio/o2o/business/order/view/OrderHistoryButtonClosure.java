/*
 * AroundClosure whose run ignores its args, unpacks the stored state as button, view and join
 * point in that order, calls OrderHistoryButton.onClickBody and returns null.
 */
package com.galvalio.o2o.business.order.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderHistoryButtonClosure extends AroundClosure {
  public OrderHistoryButtonClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    OrderHistoryButton.onClickBody((OrderHistoryButton) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
