/*
 * Click listener for a movie row. Each click is wrapped, together with a JoinPoint, in a
 * PlazaMovieClickClosure and handed to the EventDispatcher aspect; dispatch leads the closure to
 * call handleMovieClick, which opens the movie's detail page for the current plaza. NBS trace
 * enter and exit calls bracket the dispatch.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaMovieBinder$1 implements View.OnClickListener {
   /**
    * Static description of the onClick execution, built once in the static initializer and shared
    * by every JoinPoint this class makes.
    */
   private static JoinPoint.StaticPart onClickStaticPart = null;
   final PlazaDetailHotMovieModel.Movie movie;
   final PlazaMovieBinder binder;

   static {
      initStaticParts();
   }

   private static void initStaticParts() {
      Factory factory = new Factory("PlazaHomePageMovieController.java", PlazaMovieBinder$1.class);
      onClickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.PlazaHomePageMovieController$1",
                  "android.view.View", "view", "", "void"), 39);
   }
   
   PlazaMovieBinder$1(final PlazaMovieBinder binder, final PlazaDetailHotMovieModel.Movie movie) {
      this.binder = binder;
      this.movie = movie;
   }

   /**
    * Reads the movie id, cinema id and premiere date from the captured movie, and the plaza id at
    * click time rather than at bind time; the JoinPoint argument is not used.
    */
   static final void handleMovieClick(PlazaMovieBinder$1 listener, View view, JoinPoint joinPoint) {
      CinemaServiceHolder.getModule().getService().openMovieDetail(view.getContext(), PlazaManager.getInstance().getCurrentPlazaId(), 
            listener.movie.getId(), listener.movie.getCinemaId(), listener.movie.getPremiereDate());
   }

   @Override
   public void onClick(View view) {
      try {
         NBSEventTraceEngine.onClickEventEnter(view, this);
         // the click is routed through the event aspect, which then runs handleMovieClick
         JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
         EventDispatcher dispatcher = EventDispatcher.aspectOf();
         Object[] args = {this, view, joinPoint};
         dispatcher.dispatch(new PlazaMovieClickClosure(args).linkClosureAndJoinPoint(69648));
         // Reached only when dispatch returns normally; a thrown Throwable skips the exit call.
         NBSEventTraceEngine.onClickEventExit();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * The generic cast lets any Throwable, checked ones included, leave onClick unwrapped even
    * though onClick declares none.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
