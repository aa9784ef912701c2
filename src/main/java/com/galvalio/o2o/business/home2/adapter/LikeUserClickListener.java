/*
 * Click listener for a user who liked something, in one of two modes fixed by its constructor: a
 * like-list row (adapter and model set) or a detail-page avatar (detailAdapter and user set). The
 * other mode's fields stay null. Both join-point static parts are built when the class loads.
 * onClick picks the mode by whether detailAdapter is null and hands the matching closure, carrying
 * this listener, the view and a join point, to EventDispatcher.aroundClick. In list mode that
 * closure is LikeUserClickClosure, which calls handleClick.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.model.LikeUserModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LikeUserClickListener implements View.OnClickListener {
    final LikeFeedsAdapter adapter;
    final LikeUserModel model;

    /**
     * List-mode constructor. The null detailAdapter sends onClick to the LikeUserClickClosure
     * branch.
     */
    LikeUserClickListener(LikeFeedsAdapter adapter, LikeUserModel model) {
        this.adapter = adapter;
        this.model = model;
        this.detailAdapter = null;
        this.user = null;
    }

    // A liked user's avatar on the detail page (DetailLikeAdapter); it runs onUserClickAdvice via
    // LikeUserClickClosure2.
    final LikeUserModel.User user;
    final DetailLikeAdapter detailAdapter;

    /**
     * Detail-mode constructor. A non-null adapter makes onClick take the methodExecutionSignature
     * branch.
     */
    LikeUserClickListener(DetailLikeAdapter adapter, LikeUserModel.User user){
        this.detailAdapter = adapter;
        this.user = user;
        this.adapter = null;
        this.model = null;
    }

    /**
     * Works only for a detail-mode listener, since it reads detailAdapter and user. The adapter's
     * listener, if set, hears about the click before the user's blog page opens; the page opens
     * either way.
     */
    final static void onUserClickAdvice(LikeUserClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        if(listener.detailAdapter.listener != null){
            listener.detailAdapter.listener.onUserClick(listener.user);
        }
        CommonBlogActivity.launch(v.getContext(), listener.user.puid);
    }

    /**
     * Static part for detail-page clicks, set in initJoinPoints.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart methodExecutionSignature;

    static {
        // Runs at class load so both static parts exist before the first onClick.
        initJoinPoints();
    }

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;
    /**
     * Builds the static join point of onClick for this class
     */
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory( "LikeFeedsAdapter.java", com.galvalio.o2o.business.home2.adapter.LikeUserClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.LikeFeedsAdapter$1", "android.view.View", "v", "", "void"), 44);
        factory = new Factory("DetailLikeAdapter.java", LikeUserClickListener.class);
        methodExecutionSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.DetailLikeAdapter$1", "android.view.View", "v", "", "void"), 52);

    }

    /**
     * Reached through LikeUserClickClosure.run in list mode. It reads the puid through model.user,
     * which bindLikeUser has already checked for null.
     */
    static final void handleClick(LikeUserClickListener clickListener, View v, org.aspectj.lang.JoinPoint thisJoinPoint) {
        CommonBlogActivity.launch(v.getContext(), clickListener.model.user.puid);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if (detailAdapter != null) {
                org.aspectj.lang.JoinPoint detailJoinPoint = Factory.makeJP(methodExecutionSignature, this, this, v);
                // Exit is reported and the method returns, so the list-mode branch below does not
                // also run.
                EventDispatcher.getInstance().aroundClick(new LikeUserClickClosure2(new Object[]{this, v, detailJoinPoint}).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            final org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(LikeUserClickListener.joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new com.galvalio.o2o.business.home2.adapter.LikeUserClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable leaves unchanged, checked ones included, through the generic cast in
            // rethrow.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
