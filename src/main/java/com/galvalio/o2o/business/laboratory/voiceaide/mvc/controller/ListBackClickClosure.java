/*
 * Carries one list-back click's listener, view and join point, so that around advice can run the
 * click body through run.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ListBackClickClosure extends AroundClosure {

        public ListBackClickClosure(Object[] args) {
            super(args);
        }
        @Override
        public Object run(Object[] args) {
            // State order must match the listener's array: listener, view, join point. The args
            // given to run are not read.
            Object[] state = this.state;
            ListBackClickListener.handleClick((ListBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    
}
