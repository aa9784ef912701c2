/*
 * Click listener for the sign-in button of the logged-in header view; PGProfileFragment$2 attaches
 * it after a successful sign-in status query. A Boolean in the button's tag picks the branch. When
 * it is true the user has already signed in, so the click opens the coin page, or the login screen
 * if the session has ended. When the tag is missing or false, the fragment's signIn request runs
 * instead. As with the retry listener, onClick builds an AspectJ join point and sends the call
 * through EventDispatcher.aroundClick in a SignInClickClosure, bracketed by NBSEventTraceEngine
 * tracing. Any failure is rethrown unchecked.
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
class PGProfileFragment$2$1 implements View.OnClickListener
{
	private static JoinPoint.StaticPart clickJoinPoint = null;
	/**
	 * The listener reaches the fragment only through this callback's fragment field.
	 */
	final PGProfileFragment$2 callback;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("PGProfileFragment.java", PGProfileFragment$2$1.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.fragment.PGProfileFragment$10$1",
				"android.view.View", "v", "", "void"), 385);
	}

	PGProfileFragment$2$1(PGProfileFragment$2 signInCallback) {
		callback = signInCallback;
	}

	// Signed in already: open the coin page (or log in first); otherwise sign in.
	static final void onClickBody(PGProfileFragment$2$1 listener, View view, JoinPoint joinPoint) {
		// The checks run in order, each guarding the next: a null header card, a null logged-in
		// view or a null tag all fall through to signIn. A tag that is not a Boolean makes the
		// cast throw ClassCastException.
		if (listener.callback.fragment.headerCard != null && listener.callback.fragment.headerCard.getInfoLoginedView() != null
				&& listener.callback.fragment.headerCard.getInfoLoginedView().getBtSignin().getTag() != null
				&& (Boolean) listener.callback.fragment.headerCard.getInfoLoginedView().getBtSignin().getTag()) {
			// Login is checked again at click time, because it can end after the status was
			// loaded.
			if (WandaAccountManager.getInstance().isLogin()) {
				StatHelper.trackEvent("PUB_MYHOME_CHECKEDIN");
				CoinService.getInstance().getCoin().openCoinPage(view.getContext());
			} else {
				// A logged-out user is sent to LoginActivity; the coin page is not opened.
				LoginActivity.start(view.getContext());
			}
		} else {
			// Tag absent or false means not yet signed in, so the fragment sends SignInRequest and
			// updates the button state itself.
			listener.callback.fragment.signIn();
		}
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			Object[] args = {this, view, joinPoint};
			dispatcher.aroundClick(new SignInClickClosure(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable thrown) {
			// Same unchecked rethrow as in the retry listener: the original throwable leaves
			// onClick unwrapped.
			throw sneakyThrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
