/*
 * Opens the detail screen for a tapped ride record, whose data the adapter row carries as its view
 * tag. Click dispatch follows the same path as the fragment's other listeners: trace entry, an
 * AspectJ join point from the static part built at class load, a closure handed to
 * EventDispatcher.aroundClick, then trace exit. handleRecordClick takes the listener, view and
 * join point that the closure array holds, and writes the chosen URL and reload flag back into the
 * fragment's package-private fields.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeUrlUtil;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRecordDetailModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeRecordListFragment$15 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    final BusQrcodeRecordListFragment fragment;

    BusQrcodeRecordListFragment$15(BusQrcodeRecordListFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleRecordClick(BusQrcodeRecordListFragment$15 listener, View view, JoinPoint joinPoint) {
        BusQrcodeRecordDetailModel.Data data = (BusQrcodeRecordDetailModel.Data) view.getTag();
        // A row without a tag is ignored and nothing is launched.
        if (data != null) {
            // For statuses this check accepts, the URL also carries the line id and card number,
            // and needsReload makes the fragment's onResume fetch the list afresh, reset to the
            // top, once the user comes back.
            if (BusQrcodeRouter.isCode04Alt(data.getTransStatus())) {
                listener.fragment.jumpUrl = BusQrcodeUrlUtil.buildRecordDetailUrl(data.getJumpURL(), data.getRecordId(), data.getLineId(), data.getCardNo());
                listener.fragment.needsReload = true;
            } else {
                listener.fragment.jumpUrl = BusQrcodeUrlUtil.buildRecordUrl(data.getJumpURL(), data.getRecordId());
            }
            // jumpUrl is read back from the fragment, so it is the URL just built on whichever
            // branch ran.
            BusQrcodeRouter.launchRecordDetail(listener.fragment.getContext(), data.getCardNo(), data.getTransferId(), listener.fragment.cardType, listener.fragment.cityId, listener.fragment.cardId, data.getJumpType(), listener.fragment.jumpUrl, listener.fragment.fragmentTag);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BusQrcodeRecordListFragment.java", BusQrcodeRecordListFragment$15.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "view", "", "void"), 298);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new BusQrcodeRecordListClickFifteenClosure(new Object[]{this, view, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
