/*
 * Carries the listener, the clicked button and the join point of one answer click into the
 * around-click advice. run reads them from state in that order and calls
 * CommonQuestionHelpfulListener.onHelpItemClick, returning null.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommonQuestionHelpfulClosure extends AroundClosure {

    public CommonQuestionHelpfulClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        CommonQuestionHelpfulListener k = (CommonQuestionHelpfulListener)state[0];
        CommonQuestionHelpfulListener.onHelpItemClick(k, (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
