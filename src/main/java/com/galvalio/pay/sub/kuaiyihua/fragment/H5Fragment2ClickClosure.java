/*
 * Wraps one intercepted click: the constructor keeps a state array, and run passes its three slots
 * to KuaiyiHuaH5Fragment$2.onClickBody.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

/**
 * Advice Closure wrapper.
 */
public class H5Fragment2ClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public H5Fragment2ClickClosure(java.lang.Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] state) {
        // Reads the state given to the constructor, not the run argument; run always returns null,
        // whatever the target does.
        java.lang.Object[] array = this.state;
        com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyiHuaH5Fragment$2.onClickBody((com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyiHuaH5Fragment$2) array[0], (android.view.View) array[1], (org.aspectj.lang.JoinPoint) array[2]);
        return null;
    }
}
