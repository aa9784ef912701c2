package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Replay handler shared by both end-screen layouts. It hides the end screen first. When m is not 2
 * it calls a(2) and c(); otherwise it resets l to 0 and the controls by hand before calling g().
 */
@NBSInstrumented
class HomeVideoView$1 implements View.OnClickListener {
    final HomeVideoView videoView;

    HomeVideoView$1(HomeVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        videoView.endBack.setVisibility(View.GONE);
        videoView.endLayout.setVisibility(View.GONE);
        videoView.endContainerPortrait.setVisibility(View.GONE);
        videoView.endContainerLandscape.setVisibility(View.GONE);
        if (videoView.m != 2) {
            videoView.a(2);
            videoView.c();
        } else {
            videoView.u();
            videoView.Q();
            videoView.l = 0;
            videoView.r.setVisibility(View.GONE);
            videoView.ag.setVisibility(View.GONE);
            videoView.W.setVisibility(View.VISIBLE);
            videoView.U.setVisibility(View.VISIBLE);
            cn.jzvd.a_2.a().c();
            videoView.g();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
