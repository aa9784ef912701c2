/*
 * Click handler for the grade row of MemberCardView. When the card view holds a model, it opens
 * the member-rights H5 page for the model's bizId, stores the bizId and platform user id on the
 * shared EventLogIds instance, and then sends the MSG_MEMBER_LIST event. onClick does not do this
 * work itself: it bundles the listener, the clicked view and an AspectJ JoinPoint into a closure
 * and passes it to EventDispatcher.aroundClick, and that path reaches onClickBody. The static part
 * of the JoinPoint is built once, when the class is initialised.
 */
package com.galvalio.o2o.business.member.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MemberCardView$1 implements View.OnClickListener {

    /**
     * The card view that owns this listener. Its package-private model field is read at click
     * time, so a click acts on whichever model bindModel stored most recently.
     */
    final MemberCardView cardView;

    MemberCardView$1(MemberCardView cardView) {
        this.cardView = cardView;
    }

    static final void onClickBody(final MemberCardView$1 listener, View v, JoinPoint jp) {
        // If no model has been bound yet, a click does nothing: no page opens and no event is
        // sent.
        if (null != listener.cardView.model) {
            H5Service h5Service = H5Service.getH5Service();
            // The page URL comes from the model's bizId, and the activity is found from the
            // clicked view rather than from the card view's context.
            h5Service.with(ActivityUtils.findActivity(v)).url(H5Pages.MEMBER_RIGHTS.getUrl(listener.cardView.model.getBizId())).open();
            EventLogIds.getInstance().setSid(listener.cardView.model.getBizId());
            EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
            StatHelper.trackLegacy(AppContextHolder.getContext(), "MSG_MEMBER_LIST");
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
            dispatcher.aroundClick(new GradeItemClickClosure(args).linkClosureAndJoinPoint(69648));
            // This call runs only when the dispatcher returns normally. If it throws, this line is
            // skipped and control passes straight to the catch below.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast targets the inferred T, which is RuntimeException at the call site. Any Throwable,
     * checked or not, therefore leaves onClick unchanged without being declared. The method never
     * returns; the caller's throw only satisfies flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("MemberCardView.java", MemberCardView$1.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.view.MemberCardView$1", "android.view.View", "v", "", "void"), 88);
    }

    /**
     * Static initializers run in text order, so this null assignment runs before the static block
     * below sets the real value. Moving that block above this declaration would let the null
     * overwrite the built static part.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoint();
    }
}
