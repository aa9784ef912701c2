/*
 * Carries a SettingClickListener, the clicked view and its join point into the around-click
 * advice. run reads them from state in that order and hands them to
 * SettingClickListener.onItemClick, returning null.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingClickClosure extends AroundClosure {

    public SettingClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        SettingClickListener k = (SettingClickListener)state[0];
        SettingClickListener.onItemClick(k, (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
