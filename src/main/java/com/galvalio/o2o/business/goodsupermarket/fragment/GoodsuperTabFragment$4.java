/*
 * Click listener for the floating entrance image on GoodsuperTabFragment: a click opens an H5
 * activity page in the fragment's activity. onClick does not do the work itself. It brackets the
 * click with NBSEventTraceEngine enter and exit calls, builds an AspectJ JoinPoint from the static
 * part prepared when the class loads, and wraps listener, view and join point in a
 * GoodsuperTabClickClosure passed to EventDispatcher.aroundClick. The closure then calls
 * onClickBody with those values.
 */
package com.galvalio.o2o.business.goodsupermarket.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.view.floatingview.DragImageView;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GoodsuperTabFragment$4
  implements DragImageView.DragClickListener
{
  private static JoinPoint.StaticPart ajc$tjp_0;
  /**
   * Owning fragment, used by onClickBody to get the activity that opens the page.
   */
  final GoodsuperTabFragment fragment;
  
  static
  {
    ajc$preClinit();
  }
  
  GoodsuperTabFragment$4(GoodsuperTabFragment fragment)
  {
    this.fragment = fragment;
  }
  
  private static void ajc$preClinit()
  {
    // Builds the static join-point part describing onClick once, at class initialisation; makeJP
    // in onClick reuses it on every click.
    Factory factory = new Factory("GoodsuperTabFragment.java", GoodsuperTabFragment$4.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.goodsupermarket.fragment.GoodsuperTabFragment$4", "android.view.View", "view", "", "void"), 179);
  }
  
  static final void onClickBody(GoodsuperTabFragment$4 listener, View view, JoinPoint joinPoint)
  {
    // Opens the ACTIVITY_615 page URL through the H5 router with the fragment's activity; the view
    // and join point aren't used here.
    H5Service.getH5Service().getRouter().openUrl(listener.fragment.getActivity(), H5Pages.ACTIVITY_615.getUrl(), false, null);
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // GoodsuperTabClickClosure.run reads this array back by position, so the two must change
      // together.
      Object[] args = new Object[3];
      args[0] = this;
      args[1] = view;
      args[2] = joinPoint;
      dispatcher.aroundClick(new GoodsuperTabClickClosure(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }

  // rethrows checked exceptions from the click dispatcher without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The generic cast is unchecked and erased, so the original throwable, checked or not, is
    // rethrown unchanged.
    throw (T) thrown;
  }
}
