package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of NewPasswordClickListener for the around advice; the state is listener,
 * view, join point, in the order the listener builds it.
 */
public class NewPasswordClickClosure extends AroundClosure {
    public NewPasswordClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NewPasswordClickListener.onClickAdvice((NewPasswordClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
