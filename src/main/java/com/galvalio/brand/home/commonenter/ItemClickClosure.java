/*
 * Holds an ItemClickListener, the clicked view and a join point in its state array; run unpacks
 * them in that order, calls onItemClickImpl and returns null.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] state) {
	super(state);
    }

    @Override
    public Object run(Object[] state) {
	Object[] closureState = this.state;
	ItemClickListener listener = (ItemClickListener) closureState[0];
	View v = (View)closureState[1];
	ItemClickListener.onItemClickImpl(listener,v, (JoinPoint)closureState[2]);
	return null;
    }
}
