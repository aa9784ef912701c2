/*
 * Wraps one intercepted click: the constructor keeps a state array, and run passes its three slots
 * to KuaiyihuaApplyOtherFragment.handleNextStepClick.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

/**
 * Advice Closure wrapper.
 */
public class ApplyOtherClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public ApplyOtherClickClosure(java.lang.Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] state) {
        // Reads the state given to the constructor, not the run argument; a wrongly typed slot
        // fails here with ClassCastException.
        java.lang.Object[] array = this.state;
        com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaApplyOtherFragment.handleNextStepClick((com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaApplyOtherFragment) array[0], (android.view.View) array[1], (org.aspectj.lang.JoinPoint) array[2]);
        return null;
    }
}
