/*
 * An AspectJ around-closure whose state array holds a PublishSelectDialog, the clicked View and
 * its JoinPoint; run unpacks them, calls PublishSelectDialog.handleClick and returns null.
 */
package com.galvalio.o2o.business.home2.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishClickClosure extends AroundClosure {
    public PublishClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The casts assume the array order dialog, view, join point, as built in
        // PublishSelectDialog.onClick.
        Object[] state = this.state;
        PublishSelectDialog dialog = (PublishSelectDialog) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];

        PublishSelectDialog.handleClick(dialog, view, joinPoint);
        return null;
    }
}
