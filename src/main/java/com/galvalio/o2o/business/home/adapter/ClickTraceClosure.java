package com.galvalio.o2o.business.home.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickTraceClosure extends AroundClosure {
    public ClickTraceClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the listener, the view and the join point in that order, as onClick
        // builds it. args is not read.
        ChosenTopicClickListener.doClick((ChosenTopicClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
