/*
 * Carries a gallery click's listener, view and join point as closure state, and when run unpacks
 * them by index to call the listener's gallery-pick body, returning null.
 */
package com.galvalio.pay.sub.identity.capture;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GalleryClickClosure extends AroundClosure {
    public GalleryClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GalleryClickListener _this = (GalleryClickListener) state[0];
        android.view.View v = (android.view.View) state[1];
        GalleryClickListener.pickFromGallery(_this,v, (JoinPoint) state[2]);
        return null;
    }
}
