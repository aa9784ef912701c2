/*
 * Around-closure for the beacon location click: run casts the state array to listener, View and
 * JoinPoint and replays ShakeBeaconLocationView$1.onClickAroundBody, returning null.
 */
package com.galvalio.o2o.business.sales.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeaconLocationClickClosure extends AroundClosure
{
  public BeaconLocationClickClosure(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    ShakeBeaconLocationView$1.onClickAroundBody((ShakeBeaconLocationView$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
