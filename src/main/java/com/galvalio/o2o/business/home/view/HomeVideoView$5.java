/*
 * Click listener shared by every item in the clarity popup. It switches playback to the chosen
 * clarity from the current position, refreshes the clarity button label, and then closes the
 * popup.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HomeVideoView$5 implements View.OnClickListener {
    final HomeVideoView videoView;

    HomeVideoView$5(HomeVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The tag is the 0-based clarity index that HomeVideoView.onClick put on the item.
        int tag = (Integer) v.getTag();
        // Picking the clarity already in use skips the switch.
        if (videoView.clarityIndex != tag) {
            // onStatePreparingChangingUrl updates clarityIndex, so the label below reads the new
            // index.
            videoView.onStatePreparingChangingUrl(tag, videoView.getCurrentPositionWhenPlaying());
            videoView.clarity.setText(HomeVideoView.clarityName(videoView.clarityUrls, videoView.clarityIndex));
        }
        // The popup is dismissed whether or not the clarity changed.
        if (videoView.clarityPopWindow != null) {
            videoView.clarityPopWindow.dismiss();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
