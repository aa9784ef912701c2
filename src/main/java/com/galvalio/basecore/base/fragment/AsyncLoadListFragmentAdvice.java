package com.galvalio.basecore.base.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AsyncLoadListFragmentAdvice extends AroundClosure {

    public AsyncLoadListFragmentAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must be ordered as listener, clicked view, join point. args is unused.
        // The listener was taken out of the fragment; its click body runs as it is.
        ((View.OnClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}
