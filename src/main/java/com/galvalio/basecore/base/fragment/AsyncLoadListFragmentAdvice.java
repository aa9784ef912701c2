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
        AsyncLoadListFragment$7.onClickAdvice((AsyncLoadListFragment$7) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
