/*
 * Click listener for the overtime screen's parking-position text. A click opens NavigateActivity
 * with the floor, space number and plaza id taken from the car's parking info. The click takes the
 * same path as the pay button: a NetworkBench trace wraps a closure of listener, view and AspectJ
 * join point, which is handed to EventDispatcher.aroundClick.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.parking.activity.NavigateActivity;
import com.galvalio.o2o.business.parking.model.ParkingInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkStateTimeoutFragment$2
  implements View.OnClickListener
{
  /**
   * Prepared once when the class loads and shared by every click, so building the join point only
   * adds the per-click target and view.
   */
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final ParkStateTimeoutFragment fragment;
  
  static
  {
    initStaticPart();
  }
  
  ParkStateTimeoutFragment$2(ParkStateTimeoutFragment fragment)
  {
    this.fragment = fragment;
  }
  
  private static void initStaticPart()
  {
    Factory factory = new Factory("ParkStateTimeoutFragment.java", ParkStateTimeoutFragment$2.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.fragment.ParkStateTimeoutFragment$2", "android.view.View", "v", "", "void"), 138);
  }
  
  static final void onClickBody(ParkStateTimeoutFragment$2 listener, View view, JoinPoint joinPoint)
  {
    // Both the car info and its parking info must be present; if either is null the click silently
    // does nothing rather than throwing.
    if ((listener.fragment.carInfo != null) && (listener.fragment.carInfo.getParkingInfo() != null))
    {
      ParkingInfo parkingInfo = listener.fragment.carInfo.getParkingInfo();
      String parkingSpaceNumber = parkingInfo.getParkingSpaceNumber();
      String parkingSpaceFloor = parkingInfo.getParkingSpaceFloor();
      String plazaId = parkingInfo.getPlazaId();
      // Arguments go in as floor, then space number, then plaza id, which is not the order the
      // values were read above.
      NavigateActivity.start(listener.fragment.getContext(), parkingSpaceFloor, parkingSpaceNumber, plazaId);
    }
  }
  
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      Object[] args = { this, view, joinPoint };
      dispatcher.aroundClick(new TimeoutNavigateClickClosure(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  /**
   * Rethrows the caught Throwable as is, checked or not; the declared return type exists only so
   * the catch block can say throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
