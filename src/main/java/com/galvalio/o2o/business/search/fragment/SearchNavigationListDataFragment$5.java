/*
 * Click listener for the forward-search header. It routes to the URL of the ForwardData captured
 * at construction and then reports that entry's target id through StatHelper. As with the other
 * listeners, the click goes through an AspectJ join point into EventDispatcher.aroundClick,
 * between NBSEventTraceEngine enter and exit calls.
 */
package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.search.model.ForwardData;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SearchNavigationListDataFragment$5
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final SearchNavigationListDataFragment fragment;
  /**
   * Fixed per listener instance. showForwardView attaches a new listener for each loaded page, so
   * a click always uses the entry from the latest page that carried forward data.
   */
  final ForwardData data;
  
  static
  {
    ajc$preClinit();
  }
  
  SearchNavigationListDataFragment$5(SearchNavigationListDataFragment fragment, ForwardData data) {
    this.fragment = fragment;
    this.data = data;
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("SearchNavigationListDataFragment.java", SearchNavigationListDataFragment$5.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.fragment.SearchNavigationListDataFragment$5", "android.view.View", "view", "", "void"), 264);
  }
  
  static final void onClick_aroundBody0(SearchNavigationListDataFragment$5 listener, View view, JoinPoint joinPoint)
  {
    // Routing and tracking both use the application-wide context from AppContextHolder, not the
    // fragment's. The URL is opened first and the target id is reported afterwards.
    FFanRouter.route(AppContextHolder.getContext(), listener.data.getUrl());
    StatHelper.trackLegacy(AppContextHolder.getContext(), listener.data.getTargetId());
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.aspectOf();
      Object[] args = { this, view, joinPoint };
      // The array holds listener, view and join point, matching the parameter order of
      // onClick_aroundBody0.
      dispatcher.aroundClick(new SearchNavigationClickInvoker5(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable thrown)
    {
      // Throwables are rethrown unchanged. When the advice throws, onClickEventExit is skipped.
      throw sneakyThrow(thrown);
    }
  }
  
  // rethrows checked throwables from the click advice without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
