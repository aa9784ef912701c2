/*
 * Carries a share button click through the AspectJ around-advice chain and performs the share when
 * run.
 */
package com.galvalio.o2o.h5.route;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ闭包, 执行分享按钮的点击逻辑
 */
public class ShareClickAdvice  extends AroundClosure {

    public ShareClickAdvice (Object[] state) {
        super(state);
    }

    @Override
    public Object run (Object[] args) {
        // The state layout is set by ShareClickListener.onClick as listener, clicked view, join
        // point; the args passed to run are not read.
        Object[] state = this.state;
        ShareStatusHandler.ShareClickListener.share((ShareStatusHandler.ShareClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
    
}
