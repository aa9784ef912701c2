/*
 * Carries the listener, clicked view and join point through the around-click advice, and when run
 * passes them to the marquee item click body, always returning null.
 */
package com.galvalio.o2o.business.profile.view.MarqueeView;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarqueeFactoryClickClosure extends AroundClosure {
    public MarqueeFactoryClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MarqueeItemClickListener.onClickBody((MarqueeItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
