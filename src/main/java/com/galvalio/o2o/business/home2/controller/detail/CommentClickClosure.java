/*
 * Holds the comment listener, the clicked View and its JoinPoint in a state array; run ignores its
 * argument and calls CommentClickListener.handleClick with those three entries, returning null.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentClickClosure extends AroundClosure {

    public CommentClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arg0) {
        Object[] state = this.state;
        CommentClickListener.handleClick((CommentClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
