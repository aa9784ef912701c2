/*
 * Handles taps on the city row. A click is traced, wrapped with its join point into a
 * CityChooseClosure and handed to EventDispatcher's aroundClick. onClickAction fetches the member
 * model at click time, so it reflects the account manager's current state rather than the last
 * bindMember call. With that model it opens AllCityListActivity seeded with the member's live
 * city.
 */
package com.galvalio.o2o.business.profile.view;

import android.view.View;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.galvalio.o2o.business.profile.activity.AllCityListActivity;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * City row listener. It reads the member from GalvalioAccountManager2 rather than from the model
 * bound to the view.
 */
@NBSInstrumented
class ProfileInfoEditView$3 implements View.OnClickListener {
    /**
     * One static part per class, made in the static initializer before any click can occur.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * The owning view, used only for its context.
     */
    final ProfileInfoEditView profileView;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProfileInfoEditView.java", ProfileInfoEditView$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.view.ProfileInfoEditView$3", "android.view.View", "v", "", "void"), 51);
    }

    ProfileInfoEditView$3(ProfileInfoEditView profileView) {
        this.profileView = profileView;
    }

    static final void onClickAction(ProfileInfoEditView$3 listener, View v, JoinPoint joinPoint) {
        GalvalioMemberModel model = GalvalioAccountManager2.getInstance().getMemberModel();
        // With no member loaded the tap does nothing: no activity is started and no stat event is
        // logged.
        if (model != null) {
            // The live city is passed along exactly as the model returns it, with no empty check
            // here.
            AllCityListActivity.launch(listener.profileView.getContext(), model.getLiveCity());
            StatHelper.trackEvent("MY_MYHOMEPHOTO_CITY");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            CityChooseClosure cityChooseClosure = new CityChooseClosure(new Object[]{this, v, makeJP});
            EventDispatcher.getInstance().aroundClick(cityChooseClosure.linkClosureAndJoinPoint(69648));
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
