/*
 * Packs an AuthorClickListener, the clicked View and its JoinPoint into closure state; run unpacks
 * them by position and performs the author-profile navigation.
 */
package com.galvalio.o2o.business.home2.videonote;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuthorClickClosure extends AroundClosure {

    public AuthorClickClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AuthorClickListener.openAuthorProfile((AuthorClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // The navigation returns nothing, so the closure yields null.
        return null;
    }
}
