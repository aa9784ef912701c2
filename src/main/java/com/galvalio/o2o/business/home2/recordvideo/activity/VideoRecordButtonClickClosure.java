/*
 * An AspectJ around-closure: run passes the listener in state slot 0, the View in slot 1 and the
 * JoinPoint in slot 2 to VideoRecordActivity$10.runTrimAction, then returns null.
 */
package com.galvalio.o2o.business.home2.recordvideo.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoRecordButtonClickClosure extends AroundClosure {
    public VideoRecordButtonClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object obj = this.state[0];
        VideoRecordActivity$10.runTrimAction((VideoRecordActivity$10) obj, (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
