/*
 * AroundClosure for an article click. run ignores args, casts state slots 0, 1 and 2 and calls
 * ContributionSayListController$2.handleArticleClick, then returns null.
 */
package com.galvalio.o2o.business.mycontribution.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SayListArticleClickClosure extends AroundClosure {
    public SayListArticleClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ContributionSayListController$2.handleArticleClick(((ContributionSayListController$2) state[0]),
                (View) state[1], ((JoinPoint) state[2]));
        return null;
    }
}
