/*
 * Handles a tap on one member card row. onClick brackets the work with NBSEventTraceEngine enter
 * and exit calls and builds a join point from the static part created once at class load. It
 * passes EventDispatcher.aroundClick a closure over this listener, the view and the join point.
 * When the closure runs, onItemClick either asks the binder to open the card or, for a signed-out
 * user, starts the login screen.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.BrandHomeBaseInfoResultModel.BaseInfoDataResultModel.MemberCardItemModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MemberCardItemClickListener implements View.OnClickListener {

    // ======== ASPECTJ ========
    private static JoinPoint.StaticPart staticPart = null;

    static {
        initStaticPart();
    }

    final MemberCardBinder binder;
    final MemberCardItemModel model;
    /**
     * The one-based row position as text, passed on to the open-card statistic.
     */
    final String position;

    MemberCardItemClickListener(MemberCardBinder binder, MemberCardItemModel memberCardItemModel, String position) {
        this.binder = binder;
        this.model = memberCardItemModel;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order matches the casts in MemberCardItemClickClosure.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new MemberCardItemClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BrandHomeMemberCardController.java", MemberCardItemClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandHomeMemberCardController$2", "android.view.View", "v", "", "void"), 78);
    }

    static final void onItemClick(MemberCardItemClickListener listener, View v, JoinPoint jp) {
        // The login state is checked on each click, not at bind time.
        if (WandaAccountManager.getInstance().isLogin()) {
            listener.binder.openMemberCard(listener.model.getBizId(), listener.model.getCardName(), listener.position);
        } else {
            // A signed-out tap only starts login; this code does not open the card afterwards.
            ServiceLocator.getService().getNavigator().startLogin(v.getContext());
        }
    }

    // lets checked throwables from the advice pass through onClick unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
