/*
 * Holds one smart image click's listener, view and join point, so that around advice can invoke
 * the click body via run.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SmartImgClickClosure extends AroundClosure {

        public SmartImgClickClosure(Object[] args) {
            super(args);
        }
        @Override
        public Object run(Object[] args) {
            // State order is listener, view, join point, as built in onClick. The args given to
            // run go unread.
            Object[] state = this.state;
            SmartImgClickListener.handleClick((SmartImgClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    
}
