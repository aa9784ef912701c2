/*
 * An AspectJ around-closure that reads the target, view and join point from state slots 0, 1 and 2
 * and passes them to UploadStoreImageFragment$2$2.handleCameraClick, returning null.
 */
package com.galvalio.o2o.business.ugc.storeimage.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UploadFragmentOnClick22Closure extends AroundClosure{public UploadFragmentOnClick22Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UploadStoreImageFragment$2$2.handleCameraClick((UploadStoreImageFragment$2$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
