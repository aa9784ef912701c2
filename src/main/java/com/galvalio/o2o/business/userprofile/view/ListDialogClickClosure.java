/*
 * An AroundClosure whose state array holds the listener, the clicked View and the JoinPoint, in
 * that order; run casts them back, calls ListDialogDemoActivity$1.showPopupWindow and returns
 * null.
 */
package com.galvalio.o2o.business.userprofile.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ListDialogClickClosure extends AroundClosure {
    public ListDialogClickClosure(Object[] args) {
        super(args);
    }
    
    @Override
    public Object run(Object[] parameterState) {
        Object[] state = this.state;
        ListDialogDemoActivity$1.showPopupWindow((ListDialogDemoActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
