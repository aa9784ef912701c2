package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Replay handler shared by both end-screen layouts. It hides the end screen first. Outside full
 * screen it calls onEvent(2) and startVideo(); in full screen it resets the state to normal and the
 * controls by hand, prepares the media again and calls onStatePreparing().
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
        if (videoView.currentScreen != HomeVideoView.SCREEN_WINDOW_FULLSCREEN) {
            videoView.onEvent(2);
            videoView.startVideo();
        } else {
            videoView.cancelProgressTimer();
            videoView.cancelDismissControlViewTimer();
            videoView.currentState = HomeVideoView.CURRENT_STATE_NORMAL;
            videoView.startButton.setVisibility(View.GONE);
            videoView.replayTextView.setVisibility(View.GONE);
            videoView.bottomContainer.setVisibility(View.VISIBLE);
            videoView.topContainer.setVisibility(View.VISIBLE);
            cn.jzvd.JZMediaManager.instance().prepare();
            videoView.onStatePreparing();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
