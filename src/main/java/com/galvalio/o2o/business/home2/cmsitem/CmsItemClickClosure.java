/*
 * Closure that CmsItemClickListener.onClick hands to EventDispatcher.aroundClick. Its state holds
 * the listener, the clicked view and the join point, in the order onClick packs them, and run
 * passes them to handleClick.
 */
package com.galvalio.o2o.business.home2.cmsitem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CmsItemClickClosure extends AroundClosure {
    public CmsItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CmsItemClickListener.handleClick((CmsItemClickListener) (state[0]), (View) (state[1]), (JoinPoint) (state[2]));
        return null;
    }
}
