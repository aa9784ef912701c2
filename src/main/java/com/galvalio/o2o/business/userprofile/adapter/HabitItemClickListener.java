/*
 * Click listener tied to one position of UserHabitAdapter's grid. It toggles that item in the
 * adapter's selectedItems and reports the new selection. onClick dispatches a HabitClickClosure
 * whose run passes state[0], state[1] and state[2] back into the static handleClick. The state
 * array must therefore stay in the order listener, view, join point. handleClick reads and changes
 * the adapter's package-visible context, selectedItems, transparentDrawable and listener fields
 * directly.
 */
package com.galvalio.o2o.business.userprofile.adapter;

import android.view.View;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.userprofile.UserPrefTracker;
import com.galvalio.o2o.business.userprofile.model.UserCustomResponseModel.ConfigGroup.ConfigBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HabitItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    final UserHabitAdapter adapter;
    /**
     * Fixed when getView creates the listener; a recycled view gets a new listener holding its
     * current position.
     */
    final int position;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("UserHabitAdapter.java", HabitItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.userprofile.adapter.UserHabitAdapter$1",
                        "android.view.View", "v", "", "void"), 83);
    }

    HabitItemClickListener(UserHabitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void handleClick(HabitItemClickListener listener, View v, JoinPoint joinPoint) {
        // Logged before the toggle, so the event is the same whether the item is being selected or
        // cleared.
        UserPrefTracker.trackInterest(listener.position, listener.adapter.getConfig(listener.position).getItemId());

        boolean isDel = false;
        // Matches by getItemId, not by object identity, so a bean with an equal id already in the
        // list counts as selected.
        for (ConfigBean bean : listener.adapter.selectedItems) {
            if (listener.adapter.getConfig(listener.position).getItemId() == bean.getItemId()) {
                // Removing inside the for-each is followed at once by break, so the iterator never
                // steps past the changed list and no ConcurrentModificationException arises.
                listener.adapter.selectedItems.remove(bean);
                isDel = true;
                break;
            }
        }

        // Example: the first tap on an unselected item adds it and shows the check; a second tap
        // finds the same id, removes it and restores the transparent overlay.
        if (isDel) {
            ((GalvalioImageView) v).getHierarchy().setOverlayImage(listener.adapter.transparentDrawable);
        } else {
            ((GalvalioImageView) v).getHierarchy().setOverlayImage(
                    listener.adapter.context.getResources().getDrawable(R.drawable.ic_custom_gender_checked));
            listener.adapter.selectedItems.add(listener.adapter.getConfig(listener.position));
        }

        // Called after every tap with the adapter's own selectedItems list, not a copy.
        listener.adapter.listener.onSelectionChanged(listener.adapter.selectedItems);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            // the click body runs through the event aspect via the closure
            dispatcher.dispatch(new HabitClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
