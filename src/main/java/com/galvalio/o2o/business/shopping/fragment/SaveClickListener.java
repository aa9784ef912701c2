/*
 * Click listener on the form's save control: it validates the typed name, phone and detailed
 * address, copies them into the fragment's receiveAddress and trial model, and switches to the
 * summary without contacting the server. Clicks pass through trace enter and exit calls and
 * EventDispatcher.aroundClick, which receives a closure of listener, view and a per-click AspectJ
 * join point built from the static part created at class load.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.framework.util.KeyboardUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SaveClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart joinPoint = null;
	final TrialAddressFragment fragment;

	private static void createJoinPoint() {
		Factory factory = new Factory("TrialAddressFragment.java", SaveClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.fragment.TrialAddressFragment$7", "android.view.View", "view", "", "void"), 238);
	}

	static {
		createJoinPoint();
	}

	SaveClickListener(TrialAddressFragment fragment) {
		this.fragment = fragment;
	}

	static final void onClickAdvice(SaveClickListener listener, View v, JoinPoint joinPoint) {
		// Values are trimmed first, so input of only spaces counts as empty.
		String name = listener.fragment.nameEdit.getText().toString().trim();
		String phone = listener.fragment.phoneEdit.getText().toString().trim();
		String address = listener.fragment.addressEdit.getText().toString().trim();
		// Checks run in the order name, phone, address and only the first empty one is reported;
		// nothing is stored unless all three are filled, and the region fields are not checked
		// here.
		if (TextUtils.isEmpty(name)) {
			ToastUtils2.show("收货人不能为空");
		} else if (TextUtils.isEmpty(phone)) {
			ToastUtils2.show("手机号码不能为空");
		} else if (TextUtils.isEmpty(address)) {
			ToastUtils2.show("详细地址不能为空");
		} else {
			listener.fragment.receiveAddress.setUsername(name);
			listener.fragment.receiveAddress.setMobile(phone);
			listener.fragment.receiveAddress.setDetail_address(address);
			// The edited object is put back on trialModel, which is what saveReceiveAddress later
			// sends.
			listener.fragment.trialModel.setReceive_address(listener.fragment.receiveAddress);
			// The keyboard is hidden before the form is replaced by the summary view.
			KeyboardUtils.hideKeyboard(listener.fragment.getActivity(), listener.fragment.getActivity().getCurrentFocus());
			listener.fragment.showSummaryFields();
		}

	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
			EventDispatcher.getInstance().aroundClick(new TrialAddress7ClickAdvice(new Object[]{this, v, clickJoinPoint}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows the advice's throwable unchanged, even when it is checked.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
