/*
 * run ignores its args, casts state[0], state[1] and state[2] to listener, View and JoinPoint,
 * passes them to CampaignClickListener.trackAndOpenCampaign and returns null.
 */
package com.galvalio.o2o.business.search.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAdviceClosure5 extends AroundClosure {
	public ClickAdviceClosure5(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CampaignClickListener.trackAndOpenCampaign((CampaignClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
