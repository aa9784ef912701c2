package com.galvalio.o2o.business.home.view;

import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Continue button on the data-usage prompt. It removes the prompt, calls onEvent(101) and
 * startVideo(), then sets the static JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED to true.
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
        videoView.onEvent(101);
        videoView.startVideo();
        JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
        NBSEventTraceEngine.onClickEventExit();
    }
}
