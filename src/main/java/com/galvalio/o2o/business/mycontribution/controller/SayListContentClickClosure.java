/*
 * AroundClosure for a content click: run ignores args, passes the listener, view and join point
 * held in state to ContributionSayListController$1.handleContentClick, and returns null.
 */
package com.galvalio.o2o.business.mycontribution.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SayListContentClickClosure extends AroundClosure {
    public SayListContentClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ContributionSayListController$1.handleContentClick(((ContributionSayListController$1) state[0]),
                (View) state[1], ((JoinPoint) state[2]));
        return null;
    }
}
