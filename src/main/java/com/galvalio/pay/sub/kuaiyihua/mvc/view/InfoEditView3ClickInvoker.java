/*
 * AspectJ around-closure that replays a captured click by handing its stored listener, view and
 * join point to KuaiyihuaApplyInfoEditView.CityPickClickListener.showCityPicker.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ AroundClosure
 */
public class InfoEditView3ClickInvoker extends AroundClosure {

    public InfoEditView3ClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the array captured at construction; run's own args are not read, and null is
        // returned once the picker call finishes.
        Object[] state = this.state;
        KuaiyihuaApplyInfoEditView.CityPickClickListener.showCityPicker((KuaiyihuaApplyInfoEditView.CityPickClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
