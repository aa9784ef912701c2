/*
 * Handles a click on a topic card by opening the model's detail URL, passing the click through a
 * trace engine and an AspectJ around-advice on the way. onClick builds a join point from the
 * static signature made at class load. It wraps the listener, view and join point in a
 * ClickTraceClosure and hands that to EventDispatcher.aroundOnClick. The closure's run then calls
 * doClick, which does the routing.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.HomeCmsNewsModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ChosenTopicClickListener implements View.OnClickListener {


    private static JoinPoint.StaticPart clickSignature = null;
    final ArticleAdapter.ChosenTopicViewHolder holder;
    final HomeCmsNewsModel model;

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("ChosenTopicsAdapter.java", ChosenTopicClickListener.class);
        // This is built once in the static initializer, so every onClick reuses the same signature
        // part.
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home.adapter.ChosenTopicsAdapter$ViewHolder$1",
                "android.view.View", "v", "", "void"), 133);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the click runs through the event aspect, which then calls doClick
            dispatcher.aroundOnClick(new ClickTraceClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow lets any throwable, checked ones included, leave onClick even though onClick
            // cannot declare checked exceptions.
            throw rethrow(throwable);
        }
    }


    ChosenTopicClickListener(ArticleAdapter.ChosenTopicViewHolder holder, HomeCmsNewsModel model) {
        this.holder = holder;
        this.model = model;
    }

    static final void doClick(ChosenTopicClickListener __receiver, View v, JoinPoint jp) {
        // The method is static and takes an explicit receiver so ClickTraceClosure can call it. It
        // routes to the URL of the model given when the listener was made.
        FFanRouter.route(v.getContext(), __receiver.model.getDetailUrl());
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
