/*
 * Click listener for the film row of a plaza card's summary. onClick routes the click through a
 * MovieClickClosure given to EventDispatcher.aroundClick. The closure calls handleClick, which
 * opens the film detail screen by id and title and logs a movie-click event carrying the film id.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ItemAdapter$3
  implements View.OnClickListener
{
  // Static part of the woven onClick join point
  private static JoinPoint.StaticPart joinPoint;
  final ItemAdapter outer;
  /**
   * Film entry: its id and title go to the cinema service, and its id is also tracked.
   */
  final StoreSquareModel.Item.ContentItemModel contentItemModel;
  final StoreSquareModel.Item item;

  static
  {
    initJoinPoints();
  }

  private static void initJoinPoints()
  {
    Factory factory = new Factory("NewShoppingSquareController.java", ItemAdapter$3.class);
    joinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.NewShoppingSquareController$3",
        "android.view.View", "v", "", "void"), 164);
  }

  ItemAdapter$3(ItemAdapter adapter, StoreSquareModel.Item.ContentItemModel contentItemModel, StoreSquareModel.Item item)
  {
    this.outer = adapter;
    this.contentItemModel = contentItemModel;
    this.item = item;
  }

  /**
   * No debounce check, so repeated taps each open the detail screen and each log a click.
   */
  static final void handleClick(ItemAdapter$3 listener, View view, JoinPoint clickJoinPoint)
  {
    CinemaServiceHolder.getModule().getService().openFilmDetail(view.getContext(), listener.contentItemModel.getId(), listener.contentItemModel.getTitle());
    //埋点
    HomeTrackUtils.trackShoppingPlazaMovieClick("" + listener.item.mIndex, listener.item.getPlazaId(), listener.contentItemModel.getId());
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
      // Packs {listener, view, join point} in the order MovieClickClosure.run casts them.
      EventDispatcher.getInstance().aroundClick(new MovieClickClosure(new Object[] { this, view, clickJoinPoint }).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      // Rethrown unchanged; the exit trace call is skipped on this path.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast is erased, so the throwable is rethrown as it is, checked or not.
    throw (T) thrown;
  }
}
