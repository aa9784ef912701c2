/*
 * Carries the listener, the clicked view and the join point of one click into the around-click
 * advice. run reads them from state in that order and calls
 * AssistantSubTypeClickListener.onItemClick, returning null.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AssistantSubTypeClickClosure extends AroundClosure {

    public AssistantSubTypeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AssistantSubTypeClickListener k = (AssistantSubTypeClickListener)state[0];
        AssistantSubTypeClickListener.onItemClick(k, (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
