/*
 * Star-click listener for MovieCommentRatingBar, bound to one TagListBean. onClick wraps each
 * click in an AspectJ JoinPoint, built from a static part made once at class load. It then hands a
 * RatingBarClickClosure holding this listener, the view and the join point to
 * EventDispatcher.aroundClick. handleClick writes the chosen score back into the bean and updates
 * the stars and the caption.
 */
package com.galvalio.movie.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.model.TagGroupModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MovieCommentRatingBar$1
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final MovieCommentRatingBar commentRatingBar;
  final TagGroupModel.TagListBean tagListBean;
  
  static
  {
    initStaticPart();
  }
  
  private static void initStaticPart() {
	  Factory factory = new Factory("MovieCommentRatingBar.java", MovieCommentRatingBar$1.class);
	  onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.view.MovieCommentRatingBar$1", "android.view.View", "v", "", "void"), 75);
  }
  
  MovieCommentRatingBar$1(MovieCommentRatingBar commentRatingBar, TagGroupModel.TagListBean tagListBean) {
    this.commentRatingBar = commentRatingBar;
    this.tagListBean = tagListBean;
  }
  
  static final void handleClick(MovieCommentRatingBar$1 listener, View view, JoinPoint joinPoint) {
    // The star's tag must be its zero-based Integer index, and a missing tag fails on unboxing.
    // Tapping the third star (tag 2) stores "3", the one-based value that setData later turns back
    // into rating 2.
    int position = (Integer) view.getTag();
    if (!CollectionUtils.isEmpty(listener.tagListBean.getTagDataList())
            && listener.tagListBean.getTagDataList().get(0) != null)
    {
        listener.tagListBean.getTagDataList().get(0).setTagValue(String.valueOf(position + 1));
    }
    listener.commentRatingBar.ratingBar.selectStar(view);
    listener.commentRatingBar.descriptionView.setText(MovieCommentRatingBar.ratingTextOf(listener.commentRatingBar, position));
  }
  
  @Override
  public void onClick(View view) {
	  try {
	    NBSEventTraceEngine.onClickEventEnter(view, this);
	    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
	    EventDispatcher dispatcher = EventDispatcher.getInstance();
	    Object[] args = {this, view, joinPoint};
	    dispatcher.aroundClick(new RatingBarClickClosure(args).linkClosureAndJoinPoint(69648));
	    NBSEventTraceEngine.onClickEventExit();
	  } catch (Throwable throwable) {
	    // Any throwable from tracing or dispatch is rethrown unchanged, without a
	    // checked-exception declaration.
	    throw sneakyThrow(throwable);
	  }
  }
  
  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
