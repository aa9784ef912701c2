package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of TimesApplyClickListener for the around advice; the state is listener, view, join
 * point, in the order the listener builds it.
 */
public class ArticleSubmitClickClosure extends AroundClosure {
    public ArticleSubmitClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TimesApplyClickListener.handleClick((TimesApplyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
