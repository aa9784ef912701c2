/*
 * Handles a tap on the follow icon of one recommended-user cell. It logs the tap and records the
 * cell position in RecommendUserView.selectedIndex. It then either asks the user to confirm an
 * unfollow or sends a follow request through the grid adapter. onClick passes a closure holding
 * the listener, the view and a new JoinPoint to EventDispatcher.aroundClick.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.model.InterestUsersItemModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FollowClickListener implements View.OnClickListener {

    /**
     * Assigned null before the static block runs; the block then fills it.
     */
    private static JoinPoint.StaticPart followJoinPoint = null;

    final RecommendUserView.GridAdapter gridAdapter;
    /**
     * The adapter position given in bindItemView, later used as an index into the view's
     * interestUsers.
     */
    final int position;
    final InterestUsersItemModel model;

    FollowClickListener(RecommendUserView.GridAdapter gridAdapter, int position, InterestUsersItemModel model) {
        this.gridAdapter = gridAdapter;
        this.position = position;
        this.model = model;
    }

    static final void onFollowClick(FollowClickListener listener, View v, JoinPoint joinPoint) {
        HomeStatTracker2.logRecomAuthorAttention(listener.position);
        // This must come before both branches, because sendFollowRequest reads selectedIndex to
        // pick the user. On the dialog path that read happens only when the user confirms, so it
        // uses whatever index was stored last.
        listener.gridAdapter.getRecommendUserView().selectedIndex = listener.position;
        // Already followed: the unfollow, type "0", is sent only after confirmation. Otherwise the
        // follow, type "1", is sent at once.
        if (listener.model.isFollowTo()) {
            listener.gridAdapter.showCancelFollowDialog();
        } else {
            listener.gridAdapter.sendFollowRequest("1");
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendUserView.java", FollowClickListener.class);
        followJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home2.view.topic.RecommendUserView$GridAdapter$2", "android.view.View", "v", "", "void"), 221);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            final JoinPoint joinPoint = Factory.makeJP(followJoinPoint, this,
                    this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            eventDispatcher.aroundClick(new RecommendUserAdapterSecondClickClosure(new Object[] {this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows whatever the around advice throws, checked or not, unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so any throwable leaves onClick unchanged without a throws
        // clause.
        throw (T) thrown;
    }
}
