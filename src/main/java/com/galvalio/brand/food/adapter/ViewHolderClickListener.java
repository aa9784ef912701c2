/*
 * Click handler that MyViewHolder attaches to each selector row. onClick wraps the work in
 * trace-engine enter and exit calls and passes an ItemClickClosure to EventDispatcher.aroundClick,
 * which leads to onClickBody. That body checks isSelectable with the row's tag. If the row is
 * selectable, it notifies the adapter's listener, restyles the old and new selected rows and
 * records the new position; otherwise it calls onSelectRejected.
 */
package com.galvalio.brand.food.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class ViewHolderClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; makeJP combines it with
     * the per-click target and view.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoints();
    }

    /**
     * Creates the joinpoints.
     */
    private static void initJoinPoints(){
        org.aspectj.runtime.reflect.Factory factory =
            new org.aspectj.runtime.reflect.Factory("FoodSelectorListViewAdapter.java", ViewHolderClickListener.class);


        joinPoint=factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.galvalio.brand.food.adapter.FoodSelectorListViewAdapter$MyViewHolder$1","android.view.View","view","","void"),168);
    }

    /**
     * The holder's fields are read at click time, so they reflect the most recent bind of this
     * row.
     */
    final FoodSelectorListViewAdapter.MyViewHolder holder;
    final FoodSelectorListViewAdapter adapter;

    ViewHolderClickListener(FoodSelectorListViewAdapter.MyViewHolder holder, FoodSelectorListViewAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    static final void onClickBody(ViewHolderClickListener listener, View view, JoinPoint thisJoinPoint){
        if (listener.adapter.isSelectable(listener.holder.tag)) {
            // The listener is told before any restyling, using the row's current name text, value
            // and bound position.
            listener.adapter.itemSelectListener.onSelect(listener.holder.nameView.getText().toString(), listener.holder.value, listener.holder.position);
            // Stays null until a row at selectedPosition has been bound or clicked.
            if (listener.adapter.selectedView != null) {
                listener.adapter.onItemDeselected(listener.adapter.selectedView);
            }
            // 重新定位选中位置
            listener.adapter.selectedView = view;
            listener.adapter.onItemSelected(view);

            // For example, clicking the row bound at position 2 sets selectedPosition to 2, so
            // later binds style that row as selected.
            listener.adapter.selectedPosition = listener.holder.position;
        } else {
            listener.adapter.onSelectRejected();
        }
    }

    @Override
    public void onClick(View view){
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick( new ItemClickClosure(new Object[]{this, view, thisJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows the same throwable without wrapping it; the exit trace call is skipped in
            // that case.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
