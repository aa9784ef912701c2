/*
 * Wraps one intercepted click: the constructor keeps a state array, and run passes its three slots
 * to KuaiyiHuaMoreFragment$5.openContractPage.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

/**
 * Advice Closure wrapper.
 */
public class MoreFragment5ClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public MoreFragment5ClickClosure(java.lang.Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] state) {
        // Uses the array stored at construction, not the run argument; slots must hold the
        // listener, View and JoinPoint in that order.
        java.lang.Object[] array = this.state;
        com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyiHuaMoreFragment$5.openContractPage((com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyiHuaMoreFragment$5) array[0], (android.view.View) array[1], (org.aspectj.lang.JoinPoint) array[2]);
        return null;
    }
}
