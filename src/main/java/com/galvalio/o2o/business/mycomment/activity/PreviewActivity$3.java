/*
 * Click listener that saves the image currently shown in PreviewActivity. onClick wraps listener,
 * view and join point in a PreviewSaveClosure and passes it to EventDispatcher's aroundClick. When
 * the closure runs, handleClick pulls the Bitmap out of the adapter's current view and hands it to
 * the activity's saveBitmap, showing a success toast only when that returns true.
 */
package com.galvalio.o2o.business.mycomment.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class PreviewActivity$3
  implements View.OnClickListener
{
  /**
   * Static part for onClick's join point, set once by the static initializer and reused by every
   * click.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final PreviewActivity activity;
  
  static
  {
    initJoinPoints();
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("PreviewActivity.java", PreviewActivity$3.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.mycomment.activity.PreviewActivity$3", "android.view.View", "v", "", "void"), 129);
  }
  
  PreviewActivity$3(PreviewActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * The adapter's current view must be a GalvalioImageView holding a BitmapDrawable, or a cast
   * throws. A null view or drawable throws NullPointerException before saving.
   */
  static final void handleClick(PreviewActivity$3 listener, View view, JoinPoint joinPoint)
  {
    Bitmap bitmap = ((BitmapDrawable)((GalvalioImageView)listener.activity.previewAdapter.getCurrentView()).getDrawable()).getBitmap();
    // A false result from saveBitmap shows nothing; no failure message is given.
    if (listener.activity.saveBitmap(bitmap))
    {
      ToastUtils2.show(R.string.save_sussess);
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
      dispatcher.aroundClick(new PreviewSaveClosure(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      // Anything thrown during dispatch is rethrown unchanged, and onClickEventExit is then
      // skipped.
      throw rethrow(throwable);
    }
  }
  
  // Rethrows any throwable unchanged, without wrapping checked exceptions.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
