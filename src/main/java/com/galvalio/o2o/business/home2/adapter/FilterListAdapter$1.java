/*
 * Click listener for one filter tile, routed through AspectJ join points. onClick builds a join
 * point from a static signature, wraps it with the listener and view in a FilterClickClosure and
 * passes it to EventDispatcher.aroundClick; the closure's run reaches onClickAdvice. The advice
 * records the selection in the owning FilterListAdapter, refreshes the visible rows and posts the
 * chosen filter on the EventBus.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FilterListAdapter$1 implements View.OnClickListener {
    /**
     * Must stay declared above the static block: its null initializer runs first, then
     * initJoinPoints fills it, whereas in the reverse order the value would be overwritten with
     * null.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;

    final FilterListAdapter adapter;

    final int position;

    final PLBuiltinFilter filter;

    static {
        FilterListAdapter$1.initJoinPoints();
    }

    FilterListAdapter$1(FilterListAdapter adapter, int position, PLBuiltinFilter filter) {
        this.adapter = adapter;
        this.position = position;
        this.filter = filter;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FilterListAdapter.java", FilterListAdapter$1.class);
        FilterListAdapter$1.joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.FilterListAdapter$1", "android.view.View", "v", "", "void"), 59);
    }

    /**
     * Visible rows are rebound so each tile recomputes its selected state from selectedPosition;
     * for example first visible 2 and last 6 give notifyItemRangeChanged(2, 5, 1). Exceptions from
     * the layout-manager cast or the notify are swallowed, so the event is still posted.
     */
    static final void onClickAdvice(FilterListAdapter$1 binder, View v, JoinPoint joinPoint) {
        HomeStatTracker.clickPublishVideoFilter();
        binder.adapter.selectedPosition = binder.position;
        v.setSelected(true);
        if(binder.adapter.recyclerView != null) {
            try {
                LinearLayoutManager layoutManager = (LinearLayoutManager)binder.adapter.recyclerView.getLayoutManager();
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                binder.adapter.recyclerView.getAdapter().notifyItemRangeChanged(first, last - first + 1, Integer.valueOf(1));
            }
            catch(Exception e) {
            }
        }

        // Compares display labels rather than keys, so the filter whose label equals the "anno"
        // entry sends FILTER_NULL, and any other filter sends its raw name, not its label.
        if(FilterListAdapter.filterNames.get(binder.filter.getName()).equals(FilterListAdapter.filterNames.get("anno"))) {
            EventBus.getInstance().post("POST_SELECTED_FILTER", "FILTER_NULL");
        }
        else {
            EventBus.getInstance().post("POST_SELECTED_FILTER", binder.filter.getName());
        }
    }

    @Override
    public void onClick(View v) {
        try {
             NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(FilterListAdapter$1.joinPointSignature, this, this, v);
            // If aroundClick throws, onClickEventExit is not reached and the throwable is rethrown
            // unchanged.
            EventDispatcher.getInstance().aroundClick(new FilterClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
             NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable from the dispatcher without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
