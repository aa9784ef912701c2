/*
 * Click listener for the sign-in button on the logged-in header view, reaching the fragment
 * through SignInStatusCallback's fragmentV2. Like InfoFailClickClosure, it traces the click and
 * routes it through the click aspect into handleClick. A TRUE button tag opens the check-in page
 * or the login screen; any other tag starts ProfileFragmentV2.signIn.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.event.aspect.ClickEventAspect;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SignInButtonClickClosure implements View.OnClickListener {
    final SignInStatusCallback callback;

    SignInButtonClickClosure(SignInStatusCallback callback) {
        this.callback = callback;
    }

    // The click is routed through the click aspect, which then runs handleClick.
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            ClickEventAspect aspect = ClickEventAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new SignInButtonClickAroundClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void handleClick(SignInButtonClickClosure this_, View v, JoinPoint joinPoint) {
        ProfileFragmentV2 fragment = this_.callback.fragmentV2;
        // The tag must be a Boolean or null, because any other type makes the cast throw. For
        // example, a null or FALSE tag goes to signIn, while TRUE with a logged-in account tracks
        // PUB_MYHOME_CHECKEDIN and opens check-in through CoinService.
        if (fragment.headerCard != null && fragment.headerCard.getInfoLoginedView() != null
                && fragment.headerCard.getInfoLoginedView().getBtSignin().getTag() != null
                && (Boolean) fragment.headerCard.getInfoLoginedView().getBtSignin().getTag()) {
            if (WandaAccountManager.getInstance().isLogin()) {
                StatHelper.trackEvent("PUB_MYHOME_CHECKEDIN");
                CoinService.getInstance().getApi().openCheckIn(v.getContext());
            } else {
                // A TRUE tag without a logged-in account opens LoginActivity instead.
                LoginActivity.launch(v.getContext());
            }
        } else {
            fragment.signIn();
        }
    }

    /**
     * Declared above the static block so this null initializer runs before initJoinPoints assigns
     * the field.
     */
    private static JoinPoint.StaticPart staticPart = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("ProfileFragmentV2.java",
                SignInButtonClickClosure.class);
        staticPart =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.fragment.ProfileFragmentV2$12$1", "android.view.View", "v", "", "void"), 441);
    }

    static {
        initJoinPoints();
    }

    /**
     * Same erased-cast rethrow as in InfoFailClickClosure, letting checked throwables pass
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
