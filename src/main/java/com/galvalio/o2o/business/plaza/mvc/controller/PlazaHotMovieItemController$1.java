/*
 * Click listener for one hot-movie item. onClick builds an AspectJ JoinPoint from the StaticPart
 * prepared at class load, packs itself, the View and that join point into a
 * PlazaHotMovieItemClickInvoker, and hands it to EventDispatcher. That invoker's run calls back
 * into handleClick, which records the click and opens the cinema service for the movie.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PlazaHotMovieItemController$1 implements android.view.View.OnClickListener {


    final com.galvalio.o2o.business.plaza.mvc.controller.PlazaHotMovieItemController controller;
    /**
     * The movie captured at bind time. handleClick reads its id, cinema id, index and premiere
     * date.
     */
    final PlazaDetailHotMovieModel.Movie movie;
    
    PlazaHotMovieItemController$1(PlazaHotMovieItemController controller, PlazaDetailHotMovieModel.Movie movie) {
        this.controller = controller;
        this.movie = movie;
    }

     /**
      * Tracking runs before the open call. The plaza passed in is whatever PlazaManager reports at
      * click time, not at bind time.
      */
     static final void handleClick(PlazaHotMovieItemController$1 listener, android.view.View view, org.aspectj.lang.JoinPoint thisJoinPoint) {
    	 PlazaDetailTracker.trackMovie(listener.movie.getCinemaId(), listener.movie.getIndex()); //影院点击数
          CinemaServiceHolder.getModule().getService().open(view.getContext(),PlazaManager.getInstance().getCurrentPlazaId(), listener.movie.getId(), listener.movie.getCinemaId(), listener.movie.getPremiereDate());
    }

     @Override
     public void onClick(final View view) {
         try {
             // If dispatch throws, onClickEventExit is skipped and the throwable is rethrown
             // unchanged through sneakyThrow.
             NBSEventTraceEngine.onClickEventEnter(view, this);
             org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, view);
             EventDispatcher dispatcher = EventDispatcher.getInstance();
             Object[] state = {this, view, thisJoinPoint};
             dispatcher.dispatch(new PlazaHotMovieItemClickInvoker(state).linkClosureAndJoinPoint(69648));
             NBSEventTraceEngine.onClickEventExit();
         } catch (Throwable throwable) {
             throw sneakyThrow(throwable);
         }
    }

    /** 不声明受检异常地重新抛出 */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Shared by every click. The static initializer sets it at class load, before makeJP can read
     * it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    
    static {
         initJoinPoints();
    }

    private static void initJoinPoints() {

        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PlazaHotMovieItemController.java", PlazaHotMovieItemController$1.class);
        // The signature names onClick of this class, taking a View and returning void.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick", "com.galvalio.o2o.business.plaza.mvc.controller.PlazaHotMovieItemController$1","android.view.View","view","","void"), 58);
    }
    
}
