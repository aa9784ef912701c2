/*
 * Closure that casts state entries 0, 1 and 2 back to the close listener, its view and the join
 * point, then calls AideDialogView$2's click body. The args passed to run are ignored, and it
 * returns null.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissClickClosure extends AroundClosure {
    public DismissClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AideDialogView$2.onClick_aroundBody0((AideDialogView$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
