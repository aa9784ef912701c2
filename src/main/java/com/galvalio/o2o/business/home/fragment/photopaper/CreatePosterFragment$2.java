/*
 * Handles taps on CreatePosterFragment's share button, routing each click through the tracing
 * engine and the event dispatcher's around-click hook. sharePosterAndFinish first fills in a blank
 * title or content on the fragment. It then asks ShareService to share the title, content, md5 and
 * a daily-comment URL built from commentId. Finally it closes the host activity and logs a share
 * tracking event.
 */
package com.galvalio.o2o.business.home.fragment.photopaper;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.utils.ShareUtils;
import com.galvalio.o2o.business.share.utils.ShareConstants;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;
import com.galvalio.o2ocommon.ffservice.ar.ShareService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CreatePosterFragment$2 implements View.OnClickListener {
    /**
     * Source of title, content, md5 and commentId. The click work also writes default values back
     * into title and content.
     */
    final CreatePosterFragment fragment;

    CreatePosterFragment$2(CreatePosterFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart clickPointcut = null;
    static {
        Factory factory = new Factory("CreatePosterFragment.java", CreatePosterFragment$2.class);
        // Created once at class load and reused by every click's join point.
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.photopaper.CreatePosterFragment$2", "android.view.View", "v", "", "void"), 62);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            EventDispatcher.getInstance().aroundClick(new CreatePosterSaveClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void sharePosterAndFinish(CreatePosterFragment$2 listener, View view, JoinPoint joinPoint) {
        try {
            // A null or empty title becomes three spaces, and a null or empty content becomes the
            // segment_share_title string. Both values are stored on the fragment, so a later click
            // sees the filled-in values.
            if(TextUtils.isEmpty(listener.fragment.title)){
                listener.fragment.title = "   ";
            }
            if(TextUtils.isEmpty(listener.fragment.content)){
                listener.fragment.content = listener.fragment.getResources().getString(R.string.segment_share_title);
            }
            ShareService.getInstance().getShareOperations()
                    .share(view.getContext(), listener.fragment.title, listener.fragment.content, listener.fragment.md5, ShareUtils.getDailyCommentUrl(listener.fragment.commentId), 100, ShareConstants.ChannelFlag.DAILY_COMMENT);
        } catch (NoServiceExcepion noServiceExcepion) {
            noServiceExcepion.printStackTrace();
        }
        listener.fragment.getActivity().finish();
        HomeTrackUtils.trackDailyPicShareClick(listener.fragment.commentId);
    }

    // Rethrows checked throwables from the around advice unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
