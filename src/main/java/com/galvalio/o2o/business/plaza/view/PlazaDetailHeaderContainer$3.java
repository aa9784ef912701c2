/*
 * Handles taps on the campaign title bar that bindCampaigns sets up, capturing the header
 * container and the summary model it was bound with. onClick opens a trace event and builds an
 * AspectJ join point for this onClick from the shared static part. It then passes an argument
 * array of itself, the view and that join point to EventDispatcher.aroundClick, and closes the
 * trace event. onClickBody holds the click logic: it picks a tracking call by the container's
 * market flag, then asks the campaign service to join the campaign for the bound plaza.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.model.PlazaDetailSummaryDataModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaDetailHeaderContainer$3 implements View.OnClickListener
{
  /**
   * Built once by the static initializer and reused for every click, so each click's join point
   * describes the same onClick execution signature.
   */
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final PlazaDetailHeaderContainer container;
  final PlazaDetailSummaryDataModel model;

  static
  {
    initStaticParts();
  }

  private static void initStaticParts()
  {
    Factory factory = new Factory("PlazaDetailHeaderContainer.java", PlazaDetailHeaderContainer$3.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaDetailHeaderContainer$3", "android.view.View", "v", "", "void"), 315);
  }

  PlazaDetailHeaderContainer$3(PlazaDetailHeaderContainer container, PlazaDetailSummaryDataModel model)
  {
    this.container = container;
    this.model = model;
  }

  // Actual click handling, invoked through the woven closure
  static final void onClickBody(PlazaDetailHeaderContainer$3 listener, View view, JoinPoint joinPoint)
  {
    // The flag is read at click time, not bind time, so a later setMarket on the container changes
    // which tracker fires.
    if (listener.container.market)
    {
      PlazaDetailTracker.trackSmarketGoodsAreaMore();
    }
    else
    {
      PlazaDetailTracker.trackActivityMore();
    }
    // The plaza id comes from the model captured when the title bar was bound, so it is the plaza
    // shown at that bind.
    CampaignService.getInstance().getApi().joinCampaign(listener.container.getContext(), listener.model.getData().getPlazaInfo().getPlazaId(), "MALL_PLAZADETAIL_SW");
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      Object[] closureArgs = { this, view, joinPoint };
      dispatcher.aroundClick(new PlazaDetailHeaderContainer3ClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
      // Reached only when aroundClick returns normally; a throw skips straight to the catch block.
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      // rethrow never returns, and the throw here only satisfies the compiler that this branch
      // ends.
      throw rethrow(throwable);
    }
  }

  // Rethrows checked throwables from the advice without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased at runtime, so the original throwable leaves unchanged and is not
    // wrapped in a RuntimeException.
    throw (T) thrown;
  }
}
