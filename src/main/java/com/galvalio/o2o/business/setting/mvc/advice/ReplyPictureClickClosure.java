package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyPictureClickClosure extends AroundClosure {

    /**
     * Creates a new AroundClosure.
     * 
     * @param args The state of the closure in an untyped array.
     */
    public ReplyPictureClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the state captured in onClick, in the order listener, view, join point. The args
        // parameter is ignored.
        Object[] state = this.state;
        ReplyPictureClickListener.openPicture((ReplyPictureClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
