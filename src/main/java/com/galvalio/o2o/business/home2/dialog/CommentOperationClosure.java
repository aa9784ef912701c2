package com.galvalio.o2o.business.home2.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs CommentOperationDialog.handleClick when the event aspect proceeds with a click.
 */
public class CommentOperationClosure extends AroundClosure {
    public CommentOperationClosure(Object[] state){
        super(state);
    }
    @Override
    public Object run(Object[] args){
        // State must hold a CommentOperationDialog, a View and a JoinPoint in this order, or the
        // casts throw.
        Object[] state = (Object[])this.state;
        CommentOperationDialog.handleClick((CommentOperationDialog)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
