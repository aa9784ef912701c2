/*
 * AspectJ around-closure whose run casts its state entries to listener, view and join point and
 * calls QueueEntranceClickListener.onQueueEntranceClick with them.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QueueEntranceClickClosure extends AroundClosure {


    public QueueEntranceClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        QueueEntranceClickListener.onQueueEntranceClick((QueueEntranceClickListener) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
