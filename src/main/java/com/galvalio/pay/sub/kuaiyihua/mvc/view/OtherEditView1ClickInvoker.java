/*
 * AspectJ around-closure that replays a captured click by handing its stored listener, view and
 * join point to KuaiyihuaApplyOtherEditView.RelationShipPickClickListener.showRelationShipPicker.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ AroundClosure
 */
public class OtherEditView1ClickInvoker extends AroundClosure {

    public OtherEditView1ClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slots 0, 1 and 2 of state must hold listener, View and JoinPoint in that order, or the
        // casts throw ClassCastException.
        Object[] state = this.state;
        KuaiyihuaApplyOtherEditView.RelationShipPickClickListener.showRelationShipPicker((KuaiyihuaApplyOtherEditView.RelationShipPickClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
