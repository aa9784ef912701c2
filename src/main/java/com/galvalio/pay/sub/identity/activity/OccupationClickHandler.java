/*
 * Around-closure for the occupation click: run passes the listener, view and join point it was
 * built with to handleOccupationClick.
 */
package com.galvalio.pay.sub.identity.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OccupationClickHandler extends AroundClosure {

    public OccupationClickHandler(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object state[] = this.state;
        // The indices must follow the order IdentifyTipDialogOccupationClickListener used when
        // building the array.
        IdentifyTipDialogOccupationClickListener.handleOccupationClick(
                (IdentifyTipDialogOccupationClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
