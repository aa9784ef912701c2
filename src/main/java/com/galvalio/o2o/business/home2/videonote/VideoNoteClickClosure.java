/*
 * Closure that VideoNoteViewHolder.onClick hands to EventDispatcher.aroundClick. Its state holds
 * the holder, the clicked view and the join point, in packing order, and run passes them to
 * handleClick.
 */
package com.galvalio.o2o.business.home2.videonote;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoNoteClickClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VideoNoteViewHolder.handleClick((VideoNoteViewHolder)(state[0]),(View) (state[1]), (JoinPoint) (state[2]));
        return null;
    }

    public VideoNoteClickClosure(Object[] args) {
        super(args);
    }
}
