/*
 * Around-advice closure whose run dismisses the NoticeDialog in its first state slot and returns
 * null.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.view;

import org.aspectj.runtime.internal.AroundClosure;

public class DismissClickClosure extends AroundClosure {
    public DismissClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((NoticeDialog) this.state[0]).dismiss();
        return null;
    }
}
