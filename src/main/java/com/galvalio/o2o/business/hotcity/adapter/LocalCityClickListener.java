/*
 * Click listener for the current-location text that sends each click through the click-dispatch
 * aspect, in the same way as the city-row listener. When the advice proceeds, performClick ignores
 * the click while the location placeholder label is shown. Otherwise it records the located city
 * if one is set, restores the adapter's default text and calls the adapter's reset callback. The
 * join point static part is built once in the static initializer and reused for every click.
 */
package com.galvalio.o2o.business.hotcity.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LocalCityClickListener implements View.OnClickListener {
    final HotCityListAdapter.CityViewHolder cityViewHolder;

    LocalCityClickListener(HotCityListAdapter.CityViewHolder cityViewHolder) {
        this.cityViewHolder = cityViewHolder;
    }
    
    static final void performClick(LocalCityClickListener listener, View view, JoinPoint joinPoint){
        // Nothing happens when StringUtils.equals returns true for the label_text_location_citying string and
        // the shown text. localView is non-null here because this listener is attached only inside
        // bindLocalView's null check.
        if (!org.apache.commons.lang3.StringUtils.equals(ResourceUtils.getString(R.string.label_text_location_citying), listener.cityViewHolder.localView.getTvLocalCity().getText().toString())) {
            // A located city exists only after setLocalCity; when only a name was set, nothing is
            // recorded and the row is just reset.
            if (listener.cityViewHolder.adapter.localCity != null) {
                listener.cityViewHolder.recordSelection(listener.cityViewHolder.adapter.localCity);
            }
            
            // Runs whether or not a city was recorded, so the row falls back to the default text
            // before the reset callback fires.
            listener.cityViewHolder.localView.getTvLocalCity().setText(listener.cityViewHolder.adapter.defaultLocalCityText);
            // callback is not null-checked here, so setCallback must be called before this row can
            // be clicked while it shows real city text.
            listener.cityViewHolder.adapter.callback.onReset();
        }
    }
    
    private static org.aspectj.lang.JoinPoint.StaticPart joinPointPart = null;
    
    static {
        initPointcut();
    }
    
    private static void initPointcut() {
        Factory factory = new Factory("HotCityListAdapter.java", LocalCityClickListener.class);
        joinPointPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.hotcity.adapter.HotCityListAdapter$ViewHolder$4","android.view.View","v","","void"),291);
    }
    
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, this, view);
            EventDispatcher.aspectOf().aroundClick(new LocalCityClickAction(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch(Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
