package com.galvalio.o2o.business.home.view;

import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * End-screen back button. It calls the static JZVideoPlayer.backPress(), not a method of this view.
 */
@NBSInstrumented
class HomeVideoView$3 implements View.OnClickListener {
    final HomeVideoView videoView;

    HomeVideoView$3(HomeVideoView videoView) {
        this.videoView = videoView;
    }


    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        JZVideoPlayer.backPress();
        NBSEventTraceEngine.onClickEventExit();
    }
}
