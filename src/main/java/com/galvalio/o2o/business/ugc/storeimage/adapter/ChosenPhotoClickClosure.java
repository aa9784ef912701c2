/*
 * An AspectJ around-closure that, when run, calls ChosenPhotoClickListener.handleClick with the
 * listener, view and join point stored in its state array.
 */
package com.galvalio.o2o.business.ugc.storeimage.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChosenPhotoClickClosure extends AroundClosure {
    public ChosenPhotoClickClosure(Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(Object[] state) {
        // Reads this.state, not the run argument; the casts depend on the order onClick packs the
        // array.
        ChosenPhotoClickListener.handleClick((ChosenPhotoClickListener) this.state[0], (View) this.state[1],  (JoinPoint) this.state[2]);
        return null;
    }
}
