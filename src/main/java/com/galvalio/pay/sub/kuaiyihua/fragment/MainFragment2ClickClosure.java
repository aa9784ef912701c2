/*
 * Wraps one intercepted click: the constructor keeps a state array, and run passes its three slots
 * to KuaiyiHuaMainFragment$2.openStagesPageFromClick.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

/**
 * Advice Closure wrapper.
 */
public class MainFragment2ClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public MainFragment2ClickClosure(java.lang.Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] state) {
        // Uses the array stored at construction, not the run argument; slots must hold the
        // listener, View and JoinPoint in that order.
        java.lang.Object[] array = this.state;
        com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyiHuaMainFragment$2.openStagesPageFromClick((com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyiHuaMainFragment$2) array[0], (android.view.View) array[1], (org.aspectj.lang.JoinPoint) array[2]);
        return null;
    }
}
