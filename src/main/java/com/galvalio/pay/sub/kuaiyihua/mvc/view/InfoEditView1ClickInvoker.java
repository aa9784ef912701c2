/*
 * AspectJ around-closure that replays a captured click by handing its stored listener, view and
 * join point to KuaiyihuaApplyInfoEditView.MarryPickClickListener.showMerryPicker.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ AroundClosure
 */
public class InfoEditView1ClickInvoker extends AroundClosure {

    public InfoEditView1ClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads only the state captured at construction; the run argument array is ignored and the
        // result is always null.
        Object[] state = this.state;
        KuaiyihuaApplyInfoEditView.MarryPickClickListener.showMerryPicker((KuaiyihuaApplyInfoEditView.MarryPickClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
