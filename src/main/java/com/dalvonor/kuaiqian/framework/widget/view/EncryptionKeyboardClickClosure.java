/*
 * Keeps a click's target, clicked view and join point in its AspectJ closure state, and when run
 * passes them in that order to EncryptionKeyboardView$2.handleClick and returns null.
 */
package com.dalvonor.kuaiqian.framework.widget.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 密码键盘点击事件
 */
public class EncryptionKeyboardClickClosure extends AroundClosure {
    public EncryptionKeyboardClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        EncryptionKeyboardView$2.handleClick((EncryptionKeyboardView$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
