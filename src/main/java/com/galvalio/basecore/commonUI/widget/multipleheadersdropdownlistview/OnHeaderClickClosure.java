/*
 * AspectJ around-closure for header clicks. Its state array holds the listener, the view and the
 * join point, and run passes them in that order to the header listener's handleClick, ignoring
 * args and returning null.
 */
package com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnHeaderClickClosure extends AroundClosure {

    public OnHeaderClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MultipleHeadersDropdownListView$2.handleClick((MultipleHeadersDropdownListView$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
