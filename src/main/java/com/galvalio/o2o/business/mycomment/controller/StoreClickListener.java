/*
 * Click handler for the store or movie block of a comment row, built like DeleteClickListener:
 * onClick traces the click, builds a join point and passes a StoreClickClosure to
 * EventDispatcher.aroundClick. The closure's handleClick reads the CommentItemModel from the view
 * tag. Type 5 opens movie detail through the cinema service, type 8 opens the store detail URL in
 * a titled web client, and other types open it in a plain web client started from the view's
 * activity.
 */
package com.galvalio.o2o.business.mycomment.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.business.mycomment.model.CommentItemModel;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class StoreClickListener implements View.OnClickListener{

    final CommentItemBinder binder;
    StoreClickListener(CommentItemBinder binder) {
        this.binder = binder;
    }
  
    static final void handleClick(StoreClickListener clickListener, View v , JoinPoint joinPoint) {
        // The tag is the row's CommentItemModel placed by CommentItemBinder.bindStoreMovie.
        CommentItemModel model = (CommentItemModel) v.getTag();
        // Types 5 and 8 read movie and store info without null checks; bindStoreMovie shows this
        // block only when a name or description came from that info.
        if(model.getTypeId() == 5){
            String movieId = model.getMovieInfo().getMovieId();
            String movieName = model.getMovieInfo().getViewName();
            CinemaServiceHolder.getModule().getService().openMovieDetail(v.getContext(), movieId,  movieName);
        }else if(model.getTypeId() == 8){
            String url = model.getStoreInfo().getDetaliUrl();
            // The web client is built from the view's context with a fixed title meaning hotel
            // details.
            H5Service.getH5Service().createWebClient(v.getContext()).setUrl(url).setShowTitle(true).setTitle("酒店详情").start();
            
        }else{
            // Other types ignore the click when store info is missing, and build the client from
            // the activity found for the view.
            if(model.getStoreInfo() == null){
                return;
            }
            String url = model.getStoreInfo().getDetaliUrl();
            H5Service.getH5Service().createWebClient(ActivityUtils.findActivity(v)).setUrl(url).start();
        }
      
    }

    /**
     * Static part for the click join point, built once when the class loads.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    private static void createJoinPoint() {
        Factory factory = new Factory("CommentItemController.java", StoreClickListener.class);
        StoreClickListener.joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.mycomment.controller.CommentItemController$1",
                        "android.view.View", "v", "", "void"), 143);
    }

    static {
        createJoinPoint();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            org.aspectj.lang.JoinPoint join =  Factory.makeJP(StoreClickListener.joinPointStaticPart,this, this, v);
            // The state order this, v, join must match the casts in StoreClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new StoreClickClosure(new Object[]{this, v, join}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable is rethrown unchanged; the unchecked cast in rethrow lets checked
            // exceptions pass without a throws clause.
            throw rethrow(throwable);
        }
    }

    // 以非受检方式重新抛出 Throwable
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
