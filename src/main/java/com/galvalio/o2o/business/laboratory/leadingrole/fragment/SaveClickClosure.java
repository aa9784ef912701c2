/*
 * Holds the save-click arguments so the click dispatcher can run the click body later. Its run
 * method unpacks them and calls handleSaveClick.
 */
package com.galvalio.o2o.business.laboratory.leadingrole.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SaveClickClosure extends AroundClosure {
    public SaveClickClosure(Object[] args) {
        super(args);
    }
@Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are read in the order onClick stored them: listener, view, join point.
        LeadingRoleFragment$3.handleSaveClick((LeadingRoleFragment$3)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
