/*
 * AspectJ around-closure that, when proceeded, calls onClick on the listener in state[0] with the
 * View in state[1].
 */
package com.galvalio.o2o.business.home.fragment.photopaper;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PushPhotoPaperClickClosure extends AroundClosure {

    public PushPhotoPaperClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ((View.OnClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}
