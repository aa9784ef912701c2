/*
 * Lets AspectJ around advice proceed to the click handling of UploadTipFragment$7 once the advice
 * chooses to continue.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickInvoker7 extends AroundClosure {
	public ClickInvoker7(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// state must hold the listener, the clicked View and the JoinPoint in that order, or these
		// casts throw ClassCastException.
		UploadTipFragment$7.ajc$inlineAccessMethod$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$7$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$7_onClick$4312d94c((UploadTipFragment$7) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
