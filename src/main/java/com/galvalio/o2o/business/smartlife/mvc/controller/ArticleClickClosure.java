/*
 * Closure that performs an article click: run ignores its argument array and calls
 * ArticleClickListener.openArticle with the listener, view and join point stored at construction.
 */
package com.galvalio.o2o.business.smartlife.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArticleClickClosure extends AroundClosure {

    public ArticleClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ArticleClickListener.openArticle((ArticleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
