/*
 * Holds the arguments of one dialog click and, when run, passes them to the dialog's click body.
 */
package com.galvalio.o2o.common.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class FfpayCommonTwoBtnDialog$AjcClosure1 extends AroundClosure {
    public FfpayCommonTwoBtnDialog$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            // state is the array given to the constructor, in the order onClick builds it: dialog,
            // view, join point.
            FfpayCommonTwoBtnDialog.onClick_aroundBody0((FfpayCommonTwoBtnDialog) state[0], (View) state[1],
                    (org.aspectj.lang.JoinPoint) state[2]);
        }
        // The click body is void, so nothing is returned.
        return null;
    }
}
