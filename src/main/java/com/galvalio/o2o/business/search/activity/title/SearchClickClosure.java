/*
 * Runs the search click for AppTabTitleView$3 once EventDispatcher.aroundClick lets it proceed.
 */
package com.galvalio.o2o.business.search.activity.title;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchClickClosure extends AroundClosure {

    public SearchClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored; the captured state holds the listener, the view and the
        // join point.
        Object[] state = this.state;
        AppTabTitleView$3.handleClick((AppTabTitleView$3)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }

}
