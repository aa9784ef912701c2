/*
 * Handles taps on the real-name row the same way as the nickname row. The click is traced by the
 * NBS engine, turned into an AspectJ join point and wrapped with this listener and the view in a
 * RealNameEditClosure for EventDispatcher's aroundClick. onClickAction opens
 * ProfileNameEditActivity from the owning view's context and then logs the name stat event.
 */
package com.galvalio.o2o.business.profile.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.profile.activity.ProfileNameEditActivity;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ProfileInfoEditView$2 implements View.OnClickListener {
    /**
     * Static part for onClick's execution, filled in once by the static initializer and shared by
     * every click on this row.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * The owning view, read only for its context.
     */
    final ProfileInfoEditView profileView;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProfileInfoEditView.java", ProfileInfoEditView$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.view.ProfileInfoEditView$2", "android.view.View", "v", "", "void"), 44);
    }

    ProfileInfoEditView$2(ProfileInfoEditView profileView) {
        this.profileView = profileView;
    }

    static final void onClickAction(ProfileInfoEditView$2 listener, View v, JoinPoint joinPoint) {
        ProfileNameEditActivity.launch(listener.profileView.getContext());
        StatHelper.trackEvent("MY_MYHOMEPHOTO_NAME");
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // A new join point is made per click from the shared static part, this listener as
            // both this and target, and the clicked view.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            RealNameEditClosure realNameEditClosure = new RealNameEditClosure(new Object[]{this, v, makeJP});
            EventDispatcher.getInstance().aroundClick(realNameEditClosure.linkClosureAndJoinPoint(69648));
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
