/*
 * Click listener that sends clicks on the preview, cancel, OK and album buttons to the matching
 * AlbumActivity methods. onClick builds a join point for its own execution, packs the listener,
 * view and join point into an AlbumClickClosure, and passes that to the shared EventDispatcher's
 * aroundClick. The closure's run unpacks that array into handleClick, which does the actual switch
 * on the view id. The trace engine's enter and exit calls bracket the dispatch.
 */
package com.galvalio.o2o.business.mycomment.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class AlbumActivity$1
  implements View.OnClickListener
{
  /**
   * Static part describing onClick, built once in the static initializer; makeJP reads it on every
   * click, so it must be set first.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final AlbumActivity activity;
  
  static
  {
    initJoinPoints();
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("AlbumActivity.java", AlbumActivity$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.mycomment.activity.AlbumActivity$1", "android.view.View", "v", "", "void"), 59);
  }
  
  AlbumActivity$1(AlbumActivity activity)
  {
    this.activity = activity;
  }
  
  static final void handleClick(AlbumActivity$1 listener, View view, JoinPoint joinPoint)
  {
    // A view whose id matches none of the four buttons does nothing.
    switch (view.getId())
    {
    case R.id.btn_preview:
      listener.activity.onPreviewClick();
      break;
    case R.id.btn_cancel:
      listener.activity.onCancelClick();
      break;
    case R.id.btn_ok:
      listener.activity.onOkClick();
      break;
    case R.id.btn_album:
      listener.activity.onAlbumClick();
      break;
    default:
      break;
    }
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      Object[] args = { this, view, joinPoint };
      dispatcher.aroundClick(new AlbumClickClosure(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      // Anything thrown during dispatch skips onClickEventExit and is rethrown unchanged, checked
      // or not.
      throw rethrow(throwable);
    }
  }
  
  // Rethrows any throwable unchanged, without wrapping checked exceptions.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
