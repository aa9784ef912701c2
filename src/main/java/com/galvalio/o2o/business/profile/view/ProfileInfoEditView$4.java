/*
 * Handles taps on the id row. A click is traced by the NBS engine, paired with an AspectJ join
 * point, wrapped in an IdEditClosure and handed to EventDispatcher's aroundClick. onClickAction
 * then opens ProfileIdEditActivity from the owning view's context and logs a stat event.
 */
package com.galvalio.o2o.business.profile.view;

import android.view.View;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.profile.activity.ProfileIdEditActivity;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Id row listener. It opens ProfileIdEditActivity only while GalvalioAccountManager2 holds a member
 * model.
 */
@NBSInstrumented
class ProfileInfoEditView$4 implements View.OnClickListener {
    /**
     * Static part describing onClick's execution, created once in the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * The owning view, whose context starts the activity.
     */
    final ProfileInfoEditView profileView;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProfileInfoEditView.java", ProfileInfoEditView$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.view.ProfileInfoEditView$4", "android.view.View", "v", "", "void"), 63);
    }

    ProfileInfoEditView$4(ProfileInfoEditView profileView) {
        this.profileView = profileView;
    }

    static final void onClickAction(ProfileInfoEditView$4 listener, View v, JoinPoint joinPoint) {
        // Only the model's presence is checked; the model itself is not passed on, and the stat
        // event is logged only when the activity is launched.
        if (null != GalvalioAccountManager2.getInstance().getMemberModel()) {
            ProfileIdEditActivity.launch(listener.profileView.getContext());
            StatHelper.trackEvent("MY_MYHOMEPHOTO_ID");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            IdEditClosure idEditClosure = new IdEditClosure(new Object[]{this, v, makeJP});
            // The closure carries this listener, the view and the join point.
            EventDispatcher.getInstance().aroundClick(idEditClosure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
