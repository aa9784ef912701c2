/*
 * Closure passed to EventDispatcher.aroundClick by VideoTrimActivity$4.onClick. run replays
 * onClick_aroundBody0 with the listener, view and join point from state slots 0 to 2, then returns
 * null.
 */
package com.galvalio.o2o.business.home2.recordvideo.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoTrimClickClosure extends AroundClosure {
    public VideoTrimClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object obj = this.state[0];
        VideoTrimActivity$4.onClick_aroundBody0((VideoTrimActivity$4) obj, (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
