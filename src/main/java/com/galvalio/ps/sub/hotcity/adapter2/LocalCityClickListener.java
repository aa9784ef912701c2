/*
 * Handles taps on the located-city row. onClick builds a join point from a static part created
 * once when the class loads. It wraps itself, the view and that join point in a
 * LocationClickClosure and hands the closure to EventDispatcher.aroundClick; the closure calls
 * onClickBody. Unless the row shows the locating-in-progress text, the body saves the adapter's
 * current city to history if one is set, which also finishes the activity. It then resets the row
 * text to the default hint and calls the adapter's listener.
 */
package com.galvalio.ps.sub.hotcity.adapter2;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.galvalio.ps.common.util.StringUtils2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LocalCityClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    private static void createJoinPoints() {
        Factory factory = new Factory("CityListAdapter.java",
                LocalCityClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.ps.sub.hotcity.adapter.CityListAdapter$ViewHolder$4", "android.view.View", "v", "", "void"), 284);
    } static {
        // Runs after the null field initializer above because static initializers run in textual
        // order; if the order were reversed, the join point would be reset to null.
        createJoinPoints();
    }


    final CityListAdapter.ViewHolder holder;

    LocalCityClickListener(CityListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    static final void onClickBody(LocalCityClickListener listener, View view, JoinPoint point) {
        // Compares against a string resource, not against the adapter's locatingHint field.
        if (!StringUtils2.isEqual(
                ResourceUtils.getString(R.string.label_text_location_citying),
                listener.holder.localView.getTvLocalCity().getText().toString())) {
            if (listener.holder.adapter.currentCity != null) {
                listener.holder.saveHistoryCity(listener.holder.adapter.currentCity);
            }
            listener.holder.localView.getTvLocalCity().setText(listener.holder.adapter.defaultLocalText);
            // Needs the adapter listener set through setListener, since it is called without a
            // null check.
            listener.holder.adapter.listener.onLocationReset();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher
                    .getInstance()
                    .aroundClick(
                            new LocationClickClosure(new Object[]{this, v, clickPoint})
                                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, so checked exceptions from the dispatcher leave
            // onClick without being declared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Type erasure makes the cast to T unchecked, so the throwable is thrown as it is; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
