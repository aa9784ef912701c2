/*
 * Around-closure for the collect button click: run casts the state array to listener, View and
 * JoinPoint and replays ShakeCollectBarView$1.onClickAroundBody, returning null.
 */
package com.galvalio.o2o.business.sales.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CollectBarClickClosure extends AroundClosure
{
  public CollectBarClickClosure(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    ShakeCollectBarView$1.onClickAroundBody((ShakeCollectBarView$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
