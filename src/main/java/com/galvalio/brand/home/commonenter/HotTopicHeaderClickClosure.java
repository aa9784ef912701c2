/*
 * Holds a HotTopicHeaderClickListener, the clicked view and a join point in its state array; run
 * unpacks them in that order, calls onHeaderClickImpl and returns null.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HotTopicHeaderClickClosure extends AroundClosure {
    public HotTopicHeaderClickClosure(Object[] state) {
	super(state);
    }

    @Override
    public Object run(Object[] state) {
	Object[] closureState = this.state;
	HotTopicHeaderClickListener listener = (HotTopicHeaderClickListener) closureState[0];
	View v = (View)closureState[1];
	HotTopicHeaderClickListener.onHeaderClickImpl(listener,v, (JoinPoint)closureState[2]);
	return null;
    }
}
