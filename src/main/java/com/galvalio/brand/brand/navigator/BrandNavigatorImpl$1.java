/*
 * Share button listener installed by BrandNavigatorImpl.bindWebView. It captures the share
 * channel, host activity and share text, image and link when it is created. A tap builds a
 * JoinPoint, wraps listener, view and JoinPoint in a ShareClickClosure, and hands it to
 * EventDispatcher.aroundClick. When the closure runs, onShareClick sends the captured content to
 * the WeChat or timeline channel.
 */
package com.galvalio.brand.brand.navigator;

import android.view.View;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.share.utils.ShareUtils;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;
import com.galvalio.o2ocommon.ffservice.ar.ShareService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandNavigatorImpl$1 implements View.OnClickListener {
	/**
	 * Comes from bindWebView's type argument and selects the share target at click time.
	 */
	final String channel;

	final BaseAsyncActivity activity;

	final String title;

	final String content;

	final String imgUrl;

	final String url;

	final BrandNavigatorImpl navigator;

	/**
	 * All values are fixed here, so changed share content needs a new listener from another
	 * bindWebView call.
	 */
	BrandNavigatorImpl$1(BrandNavigatorImpl navigator, String channel, BaseAsyncActivity activity, String title, String content, String imgUrl, String url) {
		this.navigator = navigator;
		this.channel = channel;
		this.activity = activity;
		this.title = title;
		this.content = content;
		this.imgUrl = imgUrl;
		this.url = url;
	}

	static final void onShareClick(BrandNavigatorImpl$1 listener, View v, JoinPoint joinPoint) {
		// equals is called on the constant, so a null channel is allowed; null and every value
		// other than CHANNEL_WECHAT go to the timeline branch.
		if (ShareUtils.CHANNEL_WECHAT.equals(listener.channel)) {
			try {
				ShareService.getInstance().getShareOperations().share(listener.activity, listener.title, listener.content, listener.imgUrl, listener.url, 100, ShareUtils.ChannelFlag.WECHAT);
			} catch (NoServiceExcepion e) {
				// A missing share service is only printed, and the click ends without sharing or
				// retrying.
				e.printStackTrace();
			}
			// Returns here so the WeChat share does not also fall through to the timeline share.
			return;
		}
		try {
			ShareService.getInstance().getShareOperations().share(listener.activity, listener.title, listener.content, listener.imgUrl, listener.url, 100, ShareUtils.ChannelFlag.TIMELINE);
		} catch (NoServiceExcepion e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The listener is the this and target object, and v is the single argument.
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		try {
			EventDispatcher.getInstance().aroundClick(new ShareClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			// Skipped when aroundClick throws; the throwable is rethrown unwrapped below.
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Lets throwables from the around advice leave onClick unwrapped.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static void initStaticPart() {
		Factory factory = new Factory("BrandNavigatorImpl.java", BrandNavigatorImpl$1.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.ffservice.BrandNavigatorImpl$1", "android.view.View", "v", "", "void"), 122);
	}
	/**
	 * Placed before the static block so the block's assignment comes after this null initializer.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	static {
		initStaticPart();
	}
}
