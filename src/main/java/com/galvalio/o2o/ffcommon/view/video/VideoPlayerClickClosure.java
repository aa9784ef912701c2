/*
 * Closure the click aspect runs to finish a player click: it unpacks the player, view and join
 * point in the order GalvalioVideoPlayerStandard.onClick stored them and calls handleClick.
 */
package com.galvalio.o2o.ffcommon.view.video;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoPlayerClickClosure extends AroundClosure {
    public VideoPlayerClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GalvalioVideoPlayerStandard.handleClick((GalvalioVideoPlayerStandard) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
