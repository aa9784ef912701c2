/*
 * Holds a PraiseClickListener, the clicked view and a join point in its state array; run unpacks
 * them in that order, calls onPraiseClickImpl and returns null.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PraiseClickClosure extends AroundClosure {
    public PraiseClickClosure(Object[] state) {
	super(state);
    }

    @Override
    public Object run(Object[] state) {
	Object[] closureState = this.state;
	PraiseClickListener listener = (PraiseClickListener) closureState[0];
	View v = (View)closureState[1];
	PraiseClickListener.onPraiseClickImpl(listener,v, (JoinPoint)closureState[2]);
	return null;
    }
}
