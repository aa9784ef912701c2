/*
 * Handles clicks on a single cinema tile. onClick wraps trace enter and exit around
 * EventDispatcher.aroundClick, handing over a closure that runs handleClick. handleClick opens the
 * cinema detail for the listener's item, then records one of three statistics chosen by the tile
 * index stored in the view tag. The static join point part is created once when the class loads.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.classic.helper.ClassicStatHelper;
import com.galvalio.o2o.business.classic.model.CinemaItem;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CinemaGridClickListener implements View.OnClickListener {
  final CinemaGridBinder binder;
  /**
   * The cinema bound to this tile; its area and id are sent to the detail page.
   */
  final CinemaItem item;
  
  CinemaGridClickListener(CinemaGridBinder binder, CinemaItem item) {
    this.binder = binder;
    this.item = item;
  }
  
  static final void handleClick(CinemaGridClickListener listener, View view, JoinPoint joinPoint) {
    // The numeric id is turned into a string with String.valueOf before being passed.
    CinemaServiceHolder.getModule().getService().openCinemaDetail(view.getContext(), listener.item.getArea(), "", String.valueOf(listener.item.getId()), "");
    // The tag is set to the grid index by CinemaGridBinder.bindItem; indexes 0 and 1 each have
    // their own statistic, and any later index, e.g. 5, falls through to statCinema3.
    int position = (Integer)view.getTag();
    if (position == 0) {
        ClassicStatHelper.statCinema1();
    } else if (position == 1) {
        ClassicStatHelper.statCinema2();
    } else {
        ClassicStatHelper.statCinema3();
    }
  }
  
  private static JoinPoint.StaticPart joinPoint = null;
  static {
      initJoinPoints();
  }
  
  private static void initJoinPoints() {
      Factory jf = new Factory("CinemaGridController.java", 
              CinemaGridClickListener.class);
      joinPoint = jf.makeSJP("method-execution",
              jf.makeMethodSig("1", "onClick", "", "android.view.View", "view", "", "void"), 47);
  }

  @Override
  public void onClick(View v) {
    try {
      NBSEventTraceEngine.onClickEventEnter(v, this);
      // A new join point per click, with this listener as this and target and the clicked view as
      // the argument.
      JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
      // 点击处理交给事件分发切面执行
      EventDispatcher.getInstance().aroundClick(new CinemaGridClickClosure(new Object[] { this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    } catch (Throwable thrown) {
      // T is inferred as RuntimeException here, so the original throwable escapes unchanged
      // without a throws clause on onClick.
      throw rethrow(thrown);
    }
  }

  // 原样抛出异常，不做包装
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
