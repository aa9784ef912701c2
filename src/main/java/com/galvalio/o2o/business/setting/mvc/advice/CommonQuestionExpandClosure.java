/*
 * Carries the listener, the clicked view and the join point of one title click into the
 * around-click advice. run reads them from state in that order and calls
 * CommonQuestionExpandListener.onExpandItemClick, returning null.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommonQuestionExpandClosure extends AroundClosure {

    public CommonQuestionExpandClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        CommonQuestionExpandListener k = (CommonQuestionExpandListener)state[0];
        CommonQuestionExpandListener.onExpandItemClick(k, (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
