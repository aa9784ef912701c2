/*
 * Lets AspectJ around advice proceed to the click handling of UploadTipFragment$5 once the advice
 * chooses to continue.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickInvoker5 extends AroundClosure {
	public ClickInvoker5(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// state must hold the listener, the clicked View and the JoinPoint in that order, or these
		// casts throw ClassCastException.
		UploadTipFragment$5.ajc$inlineAccessMethod$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$5$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$5_onClick$4312d94c((UploadTipFragment$5) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
