/*
 * Click handler for the city label of NewSearchBar that opens the hot-city screen and records a
 * statistics event. onClick does not do this itself. It wraps this listener, the view and a join
 * point describing onClick into an argument array and passes a closure built from them to
 * EventDispatcher.aroundClick. onClickBody holds the actual work.
 */
package com.galvalio.o2o.business.classic.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.t.HotCityService;
import com.galvalio.o2o.stat.StatHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NewSearchBarCityClickListener implements View.OnClickListener{
    final NewSearchBar newSearchBar;
    NewSearchBarCityClickListener(NewSearchBar newSearchBar){
        this.newSearchBar = newSearchBar;
    }
    private static final JoinPoint.StaticPart CLICK_JP;
    static {
        // Built once per class: a static description of the onClick execution, reused for every
        // click's join point.
        Factory factory = new Factory("NewSearchBarCityClickListener.java", NewSearchBarCityClickListener.class);
        CLICK_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.classic.view.NewSearchBarCityClickListener", "android.view.View", "v", "", "void"), 0);
    }

    @Override
    public void onClick(View v) {
        Object[] args = {this, v, Factory.makeJP(CLICK_JP, this, this, v)};
        EventDispatcher.getInstance().aroundClick(new NewSearchBarSecondClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    // Run by the click closure, which the event dispatcher proceeds to.
    static final void onClickBody(NewSearchBarCityClickListener listener, View v, JoinPoint joinPoint) {
        HotCityService.getHotCityService().getRouter().openHotCity(listener.newSearchBar.getContext());
        StatHelper.trackEvent("HOMEPAGE_NEW_LOCATION");
    }
}
