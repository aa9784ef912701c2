/*
 * Click listener for the related label: it forwards the click to the view's relatedListener when
 * one is set, and otherwise does nothing. Either way, the click is bracketed by the trace engine's
 * enter and exit calls.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HomeVideoView$2 implements View.OnClickListener {
    final HomeVideoView videoView;

    HomeVideoView$2(HomeVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (videoView.relatedListener != null)
            videoView.relatedListener.onRelatedClick();
        NBSEventTraceEngine.onClickEventExit();
    }
}
