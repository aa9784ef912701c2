/*
 * Click listener for a setting row's signature text that copies the text to the clipboard, routed
 * through EventDispatcher. onClick builds a join point, wraps the real work in a ClickClosure and
 * hands both to aroundClick. The copy therefore runs only when the dispatcher proceeds, and it is
 * skipped while the settings flag is set.
 */
package com.galvalio.event.setting;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CopyClickListener implements View.OnClickListener {

	/**
	 * Built once in the static initializer and shared by every click to create that call's join
	 * point.
	 */
	private static JoinPoint.StaticPart clickStaticPart = null;

	final SettingAdapter.SettingHolder holder;
	final SettingAdapter adapter;

	// ------------------
	// Aspect injection
	// ------------------

	static {
		initJoinPoint();
	}

	private static void initJoinPoint() {
		Factory factory = new Factory("SettingAdapter.java", CopyClickListener.class);
		clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.event.setting.SettingAdapter$SettingHolder$1", "android.view.View", "v", "", "void"), 86);
	}

	CopyClickListener(SettingAdapter.SettingHolder holder, SettingAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	static final void copyText(CopyClickListener listener, View v, JoinPoint joinPoint) {

		ClipboardManager clipboardManager = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		// Reads the holder's md5View at click time, so it copies the trimmed text of whichever row
		// the recycled holder currently shows.
		clipboardManager.setText(listener.holder.md5View.getText().toString().trim());
		EventSettingDialog.showToastOnMainThread(v.getContext(), "复制成功");
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			dispatcher.aroundClick(new ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// 原样抛出受检异常，不做包装
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable propagates unchanged; the return type
		// only lets callers write throw.
		throw (T) thrown;
	}

}
