/*
 * Expands a collapsed brand when its "all stores" row is clicked. The click is wrapped in a
 * ShowAllClosure with a join point and passed to EventDispatcher.aroundClick between the trace
 * calls. The closure's run method calls showAll, which sets the brand's show-all flag and calls
 * notifyDataSetChanged. After that, getChildrenCount returns the full store count.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShowAllClickListener implements View.OnClickListener {

    final BrandExpandableAdapter adapter;
    final int groupPosition;

    ShowAllClickListener(BrandExpandableAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state order (listener, view, join point) must match the casts in
            // ShowAllClosure.run.
            EventDispatcher.getInstance().aroundClick(new ShowAllClosure(new Object[] { this, v, Factory.makeJP(onClickStaticPart, this, this, v) }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped; the exit trace call is then skipped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    /**
     * Runs once from the static block below, so onClickStaticPart is set before onClick uses it.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("BrandListItemAdapter.java", ShowAllClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.adapter.BrandListItemAdapter$1", "android.view.View", "v", "", "void"), 77);
    }
    
    final static void showAll(ShowAllClickListener listener, View v, JoinPoint joinPoint){
        // The flag lives in the model, so the brand stays expanded through later rebinds; the view
        // and join point are not used.
        listener.adapter.brandListModel.getBrandInfo().get(listener.groupPosition).setShowAllStore(true);
        listener.adapter.notifyDataSetChanged();
    }

    private static JoinPoint.StaticPart onClickStaticPart;
    static {
        initStaticParts();
    }
}
