package com.galvalio.basecore.base.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AsyncSupportLoadListFragmentAdvice extends AroundClosure {

    public AsyncSupportLoadListFragmentAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must be ordered as listener, clicked view, join point. args is unused,
        // and the method returns null.
        AsyncSupportLoadListFragment$6.onClickAdvice((AsyncSupportLoadListFragment$6) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
