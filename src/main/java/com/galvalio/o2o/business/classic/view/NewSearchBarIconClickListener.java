/*
 * Click handler for the right-hand icon of NewSearchBar that opens the coupon service through
 * ClassicNavigator, using the bar's context. The click goes through EventDispatcher.aroundClick as
 * a closure holding this listener, the view and a join point built from the static CLICK_JP, and
 * onClickBody performs the navigation.
 */
package com.galvalio.o2o.business.classic.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.classic.helper.ClassicNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NewSearchBarIconClickListener implements View.OnClickListener{
    final NewSearchBar newSearchBar;
    NewSearchBarIconClickListener(NewSearchBar newSearchBar){
        this.newSearchBar = newSearchBar;
    }
    private static final JoinPoint.StaticPart CLICK_JP;
    static {
        // Created once in the static initializer, so each click only adds a per-call join point
        // built from it.
        Factory factory = new Factory("NewSearchBarIconClickListener.java", NewSearchBarIconClickListener.class);
        CLICK_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.classic.view.NewSearchBarIconClickListener", "android.view.View", "v", "", "void"), 0);
    }

    @Override
    public void onClick(View v) {
        Object[] args = {this, v, Factory.makeJP(CLICK_JP, this, this, v)};
        EventDispatcher.getInstance().aroundClick(new NewSearchBarClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    // Run by the click closure, which the event dispatcher proceeds to.
    static final void onClickBody(NewSearchBarIconClickListener listener, View v, JoinPoint joinPoint) {
        ClassicNavigator.openCouponService(listener.newSearchBar.getContext());
    }
}
