/*
 * Click handler for the growth row of MemberCardView. When a model is bound, it launches
 * MyGrowthActivity for the model's uid, stores the bizId and platform user id on EventLogIds, and
 * then sends the MSG_MEMBER_POINT event. The click reaches onClickBody only through
 * EventDispatcher.aroundClick, which receives a closure holding this listener, the view and a
 * JoinPoint built from the static part set up at class initialisation.
 */
package com.galvalio.o2o.business.member.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.member.activity.MyGrowthActivity;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MemberCardView$3 implements View.OnClickListener {

    final MemberCardView cardView;

    MemberCardView$3(MemberCardView cardView) {
        this.cardView = cardView;
    }

    static final void onClickBody(final MemberCardView$3 listener, View v, JoinPoint jp) {
        // The model check means clicks before bindModel do nothing.
        if (null != listener.cardView.model) {
            // The activity is launched with the card view's own context, not the clicked view's
            // context, and only the uid is passed.
            MyGrowthActivity.launch(listener.cardView.getContext(), listener.cardView.model.getUid());
            // Both ids are written to the shared EventLogIds instance before trackLegacy is
            // called, which is the last step.
            EventLogIds.getInstance().setSid(listener.cardView.model.getBizId());
            EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
            StatHelper.trackLegacy(AppContextHolder.getContext(), "MSG_MEMBER_POINT");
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
            dispatcher.aroundClick(new GrowthItemClickClosure(args).linkClosureAndJoinPoint(69648));
            // Skipped if the dispatcher throws; the catch then rethrows the original Throwable.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked ones included, propagate from onClick as
        // it is.
        throw (T) thrown;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("MemberCardView.java", MemberCardView$3.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.view.MemberCardView$3", "android.view.View", "v", "", "void"), 117);
    }

    /**
     * The static block below assigns this field after this null initializer runs, because static
     * initializers run in text order.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoint();
    }
}
