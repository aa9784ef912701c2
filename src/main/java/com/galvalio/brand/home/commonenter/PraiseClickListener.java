/*
 * Handles a click on a hot-topic card's like icon. onClick wraps the click in trace enter and exit
 * calls, builds an AspectJ join point from a static part created once by the static initializer,
 * and gives the EventDispatcher a PraiseClickClosure whose run calls onPraiseClickImpl. A
 * logged-in user gets a brand action request for the topic carrying the opposite of the model's
 * like flag, and the response goes to the callback from BrandHotTopicItemController; otherwise the
 * login screen opens.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.home.model.BrandHotTopicResultModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PraiseClickListener implements View.OnClickListener {
	/**
	 * Null until the static block calls initStaticPart; onClick builds each join point from it.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	final BrandHotTopicItemController controller;
	/**
	 * Built by BrandHotTopicItemController; on a successful response it flips the model's like
	 * flag and updates the icon and count.
	 */
	final DataCallback<BaseErrorModel> praiseCallBack;
	/**
	 * Shared with the callback, so the flag read at click time reflects every earlier successful
	 * toggle.
	 */
	final BrandHotTopicResultModel.HotTopicResultModel.HotTopicItemModel model;

	static {
		initStaticPart();
	}

	private static void initStaticPart() {
		Factory factory = new Factory("BrandHotTopicItemController.java", PraiseClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "",
				"android.view.View", "", "", "void"), 70);
	}

	PraiseClickListener(BrandHotTopicItemController controller, BrandHotTopicResultModel.HotTopicResultModel.HotTopicItemModel model, DataCallback<BaseErrorModel> praiseCallBack) {
		this.controller = controller;
		this.model = model;
		this.praiseCallBack = praiseCallBack;
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			// PraiseClickClosure reads these by position: the listener, then the view, then the
			// join point.
			Object[] state = {this, v, joinPoint};
			dispatcher.dispatchClick(new PraiseClickClosure(state).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Throwables from tracing or dispatch, checked ones included, leave onClick unwrapped.
			throw sneakyThrow(throwable);
		}
	}

	// Actual click handling, invoked through PraiseClickClosure by the event dispatcher.
	static final void onPraiseClickImpl(PraiseClickListener listener, View v, JoinPoint joinPoint)
	{
		if (WandaAccountManager.getInstance().isLogin()) {
			// The flag sent is the target state: a topic that is already liked sends false and an
			// unliked one sends true. The model itself is changed only later, by the callback.
			BrandApi.submitBrandAction(listener.model.getId(), "", !listener.model.isLike(), listener.praiseCallBack);
		} else {
			// No request is sent when logged out, so neither the like state nor the count changes.
			ServiceLocator.getService().getNavigator().startLogin(v.getContext());
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
