/*
 * Same unpacking for AideDialogView$4: state entries 0 to 2 become the listener, view and join
 * point. The args passed to run are ignored, and it returns null.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RootClickClosure extends AroundClosure {
    public RootClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AideDialogView$4.onClick_aroundBody0((AideDialogView$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
