/*
 * Lets the click dispatcher run a take-picture click later: the state array carries the listener,
 * the clicked view and the join point, in that order.
 */
package com.galvalio.o2o.business.profile.edit;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for {@link TakePictureListener#takePicture(TakePictureListener,View,JoinPoint)}
 */
public class AvatarCameraClosure extends AroundClosure {

    public AvatarCameraClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run ignores args and unpacks state by position, so the array built in
        // TakePictureListener.onClick must keep this order; it returns null because takePicture is
        // void.
        TakePictureListener.takePicture((TakePictureListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
