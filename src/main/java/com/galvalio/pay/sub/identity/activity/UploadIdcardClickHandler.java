/*
 * Around-closure for the upload-ID-card click: run takes the captured listener, view and join
 * point and calls handleUploadIdcardClick.
 */
package com.galvalio.pay.sub.identity.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UploadIdcardClickHandler extends AroundClosure {

    public UploadIdcardClickHandler(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object state[] = this.state;
        // The casts match the array built in IdentifyTipDialogUploadClickListener; a different
        // order throws ClassCastException.
        IdentifyTipDialogUploadClickListener.handleUploadIdcardClick(
                (IdentifyTipDialogUploadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
