/*
 * Handles clicks on the header's sign-in button; SignInStatusCallback attaches it once the sign-in
 * status is known. The button's tag chooses the action. A tag of Boolean true opens the check-in
 * detail page for a logged-in user, or the login screen otherwise. A missing or false tag, or a
 * missing header view, calls ProfileFragment.signIn. As with the retry listener, onClick sends the
 * work through EventDispatcher.aroundClick inside a closure, and handleSignInClick holds the
 * logic.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SignInClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    /**
     * The fragment is reached through parent.fragment. This listener is created only in
     * onSignInStatus, which runs for callbacks built around a ProfileFragment.
     */
    final SignInStatusCallback parent;

    static {
        InitJoinPoint();
    }

    private static void InitJoinPoint() {
        Factory factory = new Factory("ProfileFragment.java", SignInClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.profile.fragment.ProfileFragment$10$1", "android.view.View",
                "v", "", "void"), 386);
    }

    SignInClickListener(SignInStatusCallback parent) {
        this.parent = parent;
    }

    static final void handleSignInClick(SignInClickListener closureObj, View view, JoinPoint joinPoint){

        // The tag is cast only after the null check, so any non-null tag must be a Boolean; a null
        // or false tag falls through to signIn.
        if ((closureObj.parent.fragment.headerCard != null) && (closureObj.parent.fragment.headerCard.getInfoLoginedView() != null) &&
                (closureObj.parent.fragment.headerCard.getInfoLoginedView().getBtSignin().getTag() != null) && (Boolean)closureObj.parent.fragment.headerCard.getInfoLoginedView().getBtSignin().getTag() ){
            // Login is checked again even with a true tag, so a logged-out user is sent to
            // LoginActivity instead.
            if (WandaAccountManager.getInstance().isLogin()) {
                StatHelper.trackEvent("PUB_MYHOME_CHECKEDIN");
                CoinService.getInstance().getApi().openCheckInDetail(view.getContext());
            } else {
                LoginActivity.start(view.getContext());
            }
        }else{
            closureObj.parent.fragment.signIn();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The trace calls bracket the dispatch, and any throwable is rethrown unchanged
            // through sneakyThrow.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new SignInClickClosure(new Object[]{ this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
