package com.galvalio.o2o.business.home.view;

import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Continue button on the data-usage prompt. It removes the prompt, calls a(101) and c(), then sets
 * the static JZVideoPlayer.f_3 to true.
 */
@NBSInstrumented
class HomeVideoView$4 implements View.OnClickListener {
    final HomeVideoView videoView;

    HomeVideoView$4(HomeVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        videoView.removePromptView();
        videoView.a(101);
        videoView.c();
        JZVideoPlayer.f_3 = true;
        NBSEventTraceEngine.onClickEventExit();
    }
}
