/*
 * Lets the click dispatcher run UserAssistantFragment$1.onClickAdvice, the login-gated feedback
 * entry, from the listener, view and join point stored by its onClick.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 执行 UserAssistantFragment$1 点击处理的 AspectJ 闭包
 */
public class UserAssistantClickClosure extends AroundClosure {
    public UserAssistantClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The index order matches the array built in UserAssistantFragment$1.onClick: listener,
        // view, join point.
        UserAssistantFragment$1.onClickAdvice((UserAssistantFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
