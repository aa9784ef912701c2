/*
 * AspectJ around-closure that, when run, performs the card click action by handing its stored
 * listener, view and join point to CardClickListener.handleClick.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter.a;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击事件监听闭包
 *
 */
public class CardClickClosure extends AroundClosure {
    public CardClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the order in which CardClickListener.onClick fills the state array, so
        // reordering either side breaks them.
        CardClickListener.handleClick((CardClickListener) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
