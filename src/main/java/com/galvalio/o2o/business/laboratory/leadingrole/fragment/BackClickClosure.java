/*
 * Holds the back-button click arguments so the click dispatcher can run the click body later. Its
 * run method unpacks them and calls handleBackClick.
 */
package com.galvalio.o2o.business.laboratory.leadingrole.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure{
    public BackClickClosure(Object[] args) {
            super(args);
        }
@Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots follow the array built in onClick: listener, then view, then join point.
        LeadingRoleFragment$1.handleBackClick((LeadingRoleFragment$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
        }
    }
