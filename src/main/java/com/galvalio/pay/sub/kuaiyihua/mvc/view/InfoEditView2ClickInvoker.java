/*
 * AspectJ around-closure that replays a captured click by handing its stored listener, view and
 * join point to KuaiyihuaApplyInfoEditView.EducationPickClickListener.showEducationPicker.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ AroundClosure
 */
public class InfoEditView2ClickInvoker extends AroundClosure {

    public InfoEditView2ClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slots 0, 1 and 2 of state must be listener, View and JoinPoint in that order; another
        // order fails the casts below.
        Object[] state = this.state;
        KuaiyihuaApplyInfoEditView.EducationPickClickListener.showEducationPicker((KuaiyihuaApplyInfoEditView.EducationPickClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
