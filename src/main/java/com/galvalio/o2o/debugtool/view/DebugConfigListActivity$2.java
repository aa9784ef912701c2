/*
 * Click listener that moves the owning activity's selection to its custom configuration entry.
 * onClick records the click with NBSEventTraceEngine and passes a DebugConfigClickClosure to
 * EventDispatcher.aroundClick. resetCustomSelection, run through that closure, clears the list
 * selection, checks the custom radio button and redraws the custom view.
 */
package com.galvalio.o2o.debugtool.view;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DebugConfigListActivity$2 implements OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final DebugConfigListActivity activity;

    static {
        ajc$preClinit();
    }

    DebugConfigListActivity$2(DebugConfigListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The state array order must match the indices DebugConfigClickClosure.run casts back.
            EventDispatcher.getInstance().aroundClick(new DebugConfigClickClosure(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // If dispatch throws, onClickEventExit is skipped and the throwable leaves onClick
            // unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    static final void resetCustomSelection(DebugConfigListActivity$2 listener, View view, JoinPoint joinPoint) {
        // -1 is lower than any adapter position, since positions start at 0.
        listener.activity.selectedPosition = -1;
        ((RadioButton) listener.activity.customConfigView.findViewById(R.id.debug_custom_radiobtn)).setChecked(true);
        // With a null or empty adapter the list is left as it is. Otherwise the adapter gets the
        // -1 index and is told to rebind its rows.
        if (listener.activity.configAdapter != null && listener.activity.configAdapter.getCount() > 0) {
            listener.activity.configAdapter.setSelectedIndex(listener.activity.selectedPosition);
            listener.activity.configAdapter.notifyDataSetChanged();
        }
        ((RadioButton) listener.activity.customConfigView.findViewById(R.id.debug_custom_radiobtn)).setChecked(true);
        // Schedules a redraw of the custom entry view.
        listener.activity.customConfigView.invalidate();
    }

    // Builds the static join point for onClick.
    private static void ajc$preClinit() {
        Factory factory = new Factory("DebugConfigListActivity.java", DebugConfigListActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.debugtool.view.DebugConfigListActivity$2", "android.view.View", "v", "", "void"), 170);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
