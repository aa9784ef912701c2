/*
 * Lets the click dispatcher run a topic-list click. It casts its three state slots to listener,
 * view and join point and passes them to TopicListClickListener.performClick.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicListClickClosure extends AroundClosure {

    public TopicListClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TopicListClickListener.performClick(
                (TopicListClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        // Always returns null. The click result is never used.
        return null;
    }
}
