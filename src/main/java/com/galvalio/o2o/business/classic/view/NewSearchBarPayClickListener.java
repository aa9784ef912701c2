/*
 * Click handler for the pay entry of NewSearchBar's popup: it closes the popup, then opens the
 * coupon service with the bar's context. As with the other bar listeners, onClick routes the click
 * through EventDispatcher.aroundClick as a closure carrying this listener, the view and a join
 * point, and onClickBody does the work.
 */
package com.galvalio.o2o.business.classic.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.classic.helper.ClassicNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NewSearchBarPayClickListener implements View.OnClickListener{
    final NewSearchBar newSearchBar;
    NewSearchBarPayClickListener(NewSearchBar newSearchBar){
        this.newSearchBar = newSearchBar;
    }
    private static final JoinPoint.StaticPart CLICK_JP;
    static {
        Factory factory = new Factory("NewSearchBarPayClickListener.java", NewSearchBarPayClickListener.class);
        CLICK_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.classic.view.NewSearchBarPayClickListener", "android.view.View", "v", "", "void"), 0);
    }

    @Override
    public void onClick(View v) {
        Object[] args = {this, v, Factory.makeJP(CLICK_JP, this, this, v)};
        EventDispatcher.getInstance().aroundClick(new NewSearchBarFourthClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    // Run by the click closure, which the event dispatcher proceeds to.
    static final void onClickBody(NewSearchBarPayClickListener listener, View v, JoinPoint joinPoint) {
        // Reads the bar's package-private popupWindow, which exists once NewSearchBar has finished
        // inflating, and closes it before navigating away.
        listener.newSearchBar.popupWindow.dismiss();
        ClassicNavigator.openCouponService(listener.newSearchBar.getContext());
    }
}
