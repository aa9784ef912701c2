/*
 * An AspectJ around-closure: run passes the listener in state slot 0, the View in slot 1 and the
 * JoinPoint in slot 2 to VideoFrameSelectActivity$3.runClickAction, then returns null.
 */
package com.galvalio.o2o.business.home2.recordvideo.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoFrameSelectClickClosure extends AroundClosure {
    public VideoFrameSelectClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object obj = this.state[0];
        VideoFrameSelectActivity$3.runClickAction((VideoFrameSelectActivity$3) obj, (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
