/*
 * Runs the photo click for EventDispactherAspect: run ignores its argument, reads the listener,
 * view and join point stored at construction, calls PersonDetectImageListener.executeClick and
 * returns null.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonDetectImageClosure extends AroundClosure  {

    public PersonDetectImageClosure(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonDetectImageListener.executeClick((PersonDetectImageListener) state[0], (View)state[1],(JoinPoint) state[2]);
        return null;
    }
}
