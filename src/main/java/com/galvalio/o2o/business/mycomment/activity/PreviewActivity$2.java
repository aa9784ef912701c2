/*
 * Click listener for PreviewActivity whose behaviour depends on the activity's mode string.
 * onClick builds a join point and wraps listener, view and join point in a PreviewSelectClosure,
 * then gives that closure to EventDispatcher's aroundClick. The closure's run calls handleClick,
 * which reads the pager's current item, updates it through the preview adapter and refreshes the
 * label.
 */
package com.galvalio.o2o.business.mycomment.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycomment.util.ImageItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class PreviewActivity$2
  implements View.OnClickListener
{
  /**
   * Static part of the onClick join point, assigned in the static initializer before any click can
   * reach makeJP.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final PreviewActivity activity;
  
  static
  {
    initJoinPoints();
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("PreviewActivity.java", PreviewActivity$2.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.mycomment.activity.PreviewActivity$2", "android.view.View", "v", "", "void"), 114);
  }
  
  PreviewActivity$2(PreviewActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Selection is toggled only in "image-picker_mode-cancel" mode, and the preview stays open. In
   * any other mode the current item is just refreshed and the activity then finishes. In both
   * cases the page label is rewritten.
   */
  static final void handleClick(PreviewActivity$2 listener, View view, JoinPoint joinPoint)
  {
    int currentItem = listener.activity.viewPager.getCurrentItem();
    if (TextUtils.equals(listener.activity.getMode(), "image-picker_mode-cancel"))
    {
      // The adapter item at the current index must be an ImageItem, or the cast throws.
      ImageItem item = (ImageItem)listener.activity.previewAdapter.getItem(currentItem);
      item.setSelected(!item.isSelected());
    }
    // updateItem is called in every mode and after any toggle, so it sees the item's new selected
    // state.
    listener.activity.previewAdapter.updateItem(currentItem);
    TextView pageText = listener.activity.pageText;
    PreviewActivity activity = listener.activity;
    Object[] args = new Object[2];
    // The index is made one-based before formatting: current item 0 of 4 items shows as 1 and 4.
    currentItem++;
    args[0] = currentItem;
    args[1] = listener.activity.previewAdapter.getCount();
    pageText.setText(activity.getString(R.string.image_picker_select_number_divide_total, args));
    // finish comes after the item and label updates, so those still run in the modes that close
    // the preview.
    if (!TextUtils.equals(listener.activity.getMode(), "image-picker_mode-cancel"))
    {
      listener.activity.finish();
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
      dispatcher.aroundClick(new PreviewSelectClosure(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      // Anything thrown during dispatch skips onClickEventExit and propagates unchanged.
      throw rethrow(throwable);
    }
  }
  
  // Rethrows any throwable unchanged, without wrapping checked exceptions.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
