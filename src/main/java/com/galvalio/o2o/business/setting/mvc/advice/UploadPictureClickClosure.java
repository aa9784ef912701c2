/*
 * Carries the listener, the tapped thumbnail and the join point of one click into the around-click
 * advice. run reads them from state in that order and calls
 * UploadPictureClickListener.onItemClick, returning null.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UploadPictureClickClosure extends AroundClosure {

    public UploadPictureClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        UploadPictureClickListener k = (UploadPictureClickListener)state[0];
        UploadPictureClickListener.onItemClick(k, (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
