/*
 * Click listener whose only effect is to finish FolderActivity. onClick wraps the work like the
 * other listeners here: it builds a join point from the static part and packs listener, view and
 * join point into a FolderClickClosure. It hands that closure to EventDispatcher's aroundClick, so
 * finish is called only when the closure's run calls handleClick.
 */
package com.galvalio.o2o.business.mycomment.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class FolderActivity$1
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final FolderActivity activity;
  
  static
  {
    initJoinPoints();
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("FolderActivity.java", FolderActivity$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.mycomment.activity.FolderActivity$1", "android.view.View", "v", "", "void"), 55);
  }
  
  FolderActivity$1(FolderActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * The view and join point are ignored, so whichever view this listener is set on, a handled
   * click just finishes the activity.
   */
  static final void handleClick(FolderActivity$1 listener, View view, JoinPoint joinPoint)
  {
    listener.activity.finish();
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
      dispatcher.aroundClick(new FolderClickClosure(args).linkClosureAndJoinPoint(69648));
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
