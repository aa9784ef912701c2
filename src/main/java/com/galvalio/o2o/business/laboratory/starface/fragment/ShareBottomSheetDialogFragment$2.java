package com.galvalio.o2o.business.laboratory.starface.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.o2o.business.laboratory.starface.share.WeChatShare;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShareBottomSheetDialogFragment$2 implements View.OnClickListener {
    /**
     * Assigned in the static block below. This initializer runs first only because it comes
     * earlier in the file; moving the block above it would leave the field null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ShareBottomSheetDialogFragment fragment;

    ShareBottomSheetDialogFragment$2(ShareBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View onClick_v_in) {
        // Wraps the click in tracing and passes the listener, view and join point, in that order,
        // to the dispatcher. If anything throws, onClickEventExit is skipped and the throwable is
        // rethrown unchanged.
        try {
            NBSEventTraceEngine.onClickEventEnter(onClick_v_in, this);
            JoinPoint onClick_eventView = Factory.makeJP(ajc$tjp_0, this, this, onClick_v_in);
            EventDispatcher eDispatcher = EventDispatcher.getInstance();
            Object[] onClick_objArray = new Object[3];
            onClick_objArray[0] = this;
            onClick_objArray[1] = onClick_v_in;
            onClick_objArray[2] = onClick_eventView;
            eDispatcher.aroundClick(new ShareDialogClick2Closure(onClick_objArray).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Click body: dismisses the sheet first, then posts the bitmap to the WeChat timeline. Only
     * the dismiss happens if no bitmap was set.
     */
    static final void onClick_aroundBody0(ShareBottomSheetDialogFragment$2 this_in, View view, JoinPoint mcIvkhandler) {
        this_in.fragment.dismiss();
        if (this_in.fragment.bitmap != null) {
            WeChatShare.shareBitmapToTimeline(this_in.fragment.getActivity(), this_in.fragment.bitmap);
        }
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory Factory = new Factory("ShareBottomSheetDialogFragment.java", ShareBottomSheetDialogFragment$2.class);
        ajc$tjp_0 = Factory.makeSJP("method-execution", Factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.starface.fragment.ShareBottomSheetDialogFragment$2", "android.view.View", "v", "", "void"), 47);
    }

    // Rethrows any throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
