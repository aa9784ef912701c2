/*
 * Around-closure for a "more" click; run hands the saved listener, view and JoinPoint to
 * WhaleChoiceMoreClickListener.handleClick and returns null.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WhaleChoiceMoreClickClosure extends AroundClosure {

    public WhaleChoiceMoreClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored; the order is set by WhaleChoiceMoreClickListener.onClick.
        Object[] state = this.state;
        WhaleChoiceMoreClickListener.handleClick((WhaleChoiceMoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
