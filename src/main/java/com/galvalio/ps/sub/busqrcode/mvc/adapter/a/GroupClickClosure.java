/*
 * AspectJ around-closure that, when run, performs the group click action by handing its stored
 * listener, view and join point to GroupClickListener.handleClick.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter.a;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击事件监听闭包
 *
 */
public class GroupClickClosure extends AroundClosure {
    public GroupClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the order in which GroupClickListener.onClick fills the state array,
        // so reordering either side breaks them.
        GroupClickListener.handleClick((GroupClickListener) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
