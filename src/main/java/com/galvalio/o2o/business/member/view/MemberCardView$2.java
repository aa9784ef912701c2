/*
 * Click handler for the points row of MemberCardView. When a model is bound, it launches
 * MemberPointsActivity with the model's points, bizId and uid. onClick routes the click through
 * EventDispatcher.aroundClick, using a closure that carries this listener, the view and a
 * JoinPoint; the static part of that JoinPoint is created in the class's static initializer.
 */
package com.galvalio.o2o.business.member.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.member.activity.MemberPointsActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MemberCardView$2 implements View.OnClickListener {

    final MemberCardView cardView;

    MemberCardView$2(MemberCardView cardView) {
        this.cardView = cardView;
    }

    static final void onClickBody(final MemberCardView$2 listener, View v, JoinPoint jp) {
        // A click before bindModel has set the model is ignored.
        if (null != listener.cardView.model) {
            // The point value is passed as text: for example, 1200 points becomes "1200". The
            // context is taken from the clicked view. Unlike the grade and growth handlers, this
            // one sends no tracking event.
            MemberPointsActivity.launch(v.getContext(), String.valueOf(listener.cardView.model.getPoint()), listener.cardView.model.getBizId(), listener.cardView.model.getUid());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // the closure runs onClickBody when the click aspect proceeds
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new PointsItemClickClosure(args).linkClosureAndJoinPoint(69648));
            // This line is reached only on a normal return; an exception skips it.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the original Throwable unchanged, even a checked one, so onClick needs no throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("MemberCardView.java", MemberCardView$2.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.view.MemberCardView$2", "android.view.View", "v", "", "void"), 103);
    }

    /**
     * This field stays null until the static block below runs, because static initializers run in
     * text order.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoint();
    }
}
