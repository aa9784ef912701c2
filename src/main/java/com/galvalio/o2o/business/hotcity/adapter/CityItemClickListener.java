/*
 * Click listener for one alphabetical city row that sends each click through the click-dispatch
 * aspect before recording the city. onClick builds an AspectJ join point from the static part
 * prepared once in the static initializer. It wraps this listener, the view and that join point in
 * a CityItemClickAction and passes it to aroundClick. When the advice proceeds, the closure calls
 * performClick, which records the item through the owning view holder. Trace-engine enter and exit
 * calls surround the dispatch.
 */
package com.galvalio.o2o.business.hotcity.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.hotcity.model.HotCityModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CityItemClickListener implements View.OnClickListener {
    final HotCityListAdapter.CityViewHolder cityViewHolder;
    final HotCityModel.Item item;

    CityItemClickListener(HotCityListAdapter.CityViewHolder cityViewHolder,HotCityModel.Item item) {
        this.cityViewHolder = cityViewHolder;
        this.item = item;
    }

    /**
     * Reached only through the closure; recordSelection saves the item to history, switches the
     * city and finishes the activity.
     */
    static final void performClick(CityItemClickListener listener, View view, JoinPoint joinPoint){
        listener.cityViewHolder.recordSelection(listener.item);
    }
    
    private static org.aspectj.lang.JoinPoint.StaticPart joinPointPart = null;
    
    static {
        initPointcut();
    }
    
    private static void initPointcut() {
        Factory factory = new Factory("HotCityListAdapter.java", CityItemClickListener.class);
        joinPointPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.hotcity.adapter.HotCityListAdapter$ViewHolder$2","android.view.View","v","","void"),265);
    }
    
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, this, view);
            EventDispatcher.aspectOf().aroundClick(new CityItemClickAction(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch(Throwable throwable) {
            // Checked and unchecked throwables from the advice are rethrown unchanged to the
            // caller.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
