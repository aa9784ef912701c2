/*
 * Click listener that opens the code scanner with the owning fragment's context and then finishes
 * the fragment's activity. Each click runs through EventDispatcher.aroundClick, which receives an
 * AspectJ join point built from a static part prepared once when the class loads.
 * NBSEventTraceEngine enter and exit calls wrap the dispatch.
 */
package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SearchNavigationListDataFragment$2
  implements View.OnClickListener
{
  /**
   * Static part for the onClick execution join point. The static initializer fills it through
   * ajc$preClinit before any instance can exist, so onClick never sees it as null.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final SearchNavigationListDataFragment fragment;
  
  static
  {
    ajc$preClinit();
  }
  
  SearchNavigationListDataFragment$2(SearchNavigationListDataFragment fragment) {
    this.fragment = fragment;
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("SearchNavigationListDataFragment.java", SearchNavigationListDataFragment$2.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.fragment.SearchNavigationListDataFragment$2", "android.view.View", "v", "", "void"), 152);
  }
  
  static final void onClick_aroundBody0(SearchNavigationListDataFragment$2 listener, View view, JoinPoint joinPoint)
  {
    // The scanner is opened before finish(), so the context is read while the activity is still
    // running.
    ScanCodeService.getInstance().getScanOperations().openScanner(listener.fragment.getContext());
    listener.fragment.getActivity().finish();
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.aspectOf();
      // The order listener, view, join point matches the parameter order of onClick_aroundBody0.
      Object[] args = { this, view, joinPoint };
      dispatcher.aroundClick(new SearchNavigationClickInvoker2(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable thrown)
    {
      // If aroundClick throws, onClickEventExit is skipped and the throwable propagates unchanged,
      // whether checked or not.
      throw sneakyThrow(thrown);
    }
  }
  
  // rethrows checked throwables from the click advice without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast is unchecked, so the original throwable object is thrown as-is. The
    // RuntimeException return type only lets callers write "throw".
    throw (T) thrown;
  }
}
