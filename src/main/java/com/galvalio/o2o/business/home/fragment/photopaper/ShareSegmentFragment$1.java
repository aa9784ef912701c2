/*
 * Click listener for the poster share button: onClick wraps the click in an AspectJ join point and
 * a ShareSegmentClickClosure and hands it to EventDispatcher.aroundClick, which decides when the
 * closure runs shareSegment. shareSegment reads posterUrl and commentId straight from the owning
 * fragment, opens the share service, and then finishes the activity. Click tracing calls bracket
 * the dispatch.
 */
package com.galvalio.o2o.business.home.fragment.photopaper;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.utils.ShareUtils;
import com.galvalio.o2o.business.share.utils.ShareConstants;
import com.galvalio.o2o.business.share.utils.ShareType;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;
import com.galvalio.o2ocommon.ffservice.ar.ShareService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShareSegmentFragment$1
  implements View.OnClickListener
{
  /**
   * Static join point description for onClick, built once in the static initializer before any
   * click can happen.
   */
  private static JoinPoint.StaticPart shareClickPointcut;
  final ShareSegmentFragment fragment;

  static
  {
    ajc$preClinit();
  }

  ShareSegmentFragment$1(ShareSegmentFragment fragment)
  {
    this.fragment = fragment;
  }

  private static void ajc$preClinit()
  {
    Factory factory = new Factory("ShareSegmentFragment.java", ShareSegmentFragment$1.class);
    shareClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.photopaper.ShareSegmentFragment$1", "android.view.View", "v", "", "void"), 56);
  }

  /**
   * Shares the poster image together with the comment link; a missing share service is only
   * printed, and the activity is finished in either case.
   */
  static final void shareSegment(ShareSegmentFragment$1 listener, View view, JoinPoint joinPoint)
  {
    try
    {
      ShareService.getInstance().getShareOperations().share(view.getContext(), ResourceUtils.getString(R.string.segment_poster_share_title), ResourceUtils.getString(R.string.segment_poster_share_title), listener.fragment.posterUrl, ShareUtils.getDailyCommentUrl(listener.fragment.commentId), 100, ShareConstants.ChannelFlag.SEGMENT_POSTER, ShareType.IMAGE);
    }
    catch (NoServiceExcepion e)
    {
      e.printStackTrace();
    }
    // 分享后关闭海报界面
    listener.fragment.getActivity().finish();
  }

  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(shareClickPointcut, this, this, view);
      // The array order this, view, joinPoint is exactly what ShareSegmentClickClosure.run unpacks
      // by index.
      EventDispatcher.getInstance().aroundClick(new ShareSegmentClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
      // Reached only when the dispatch returns normally; a throw skips this exit call.
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  // 不声明受检异常地重新抛出
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased, so the original throwable propagates unchanged, checked or not.
    throw (T) thrown;
  }
}
