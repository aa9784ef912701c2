// Stand-in for the live video player SDK (not served by any registry): no video engine is
// present, so settings are ignored and startPlay reports that playback did not start (-1).
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public TXLivePlayer(Context context) {
    }

    public static int[] getSDKVersion() {
        return new int[0];
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setRenderMode(int mode) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public int startPlay(String playUrl, int playType) {
        return -1;
    }

    public void setLogLevel(int level) {
    }

    public void stopPlay(boolean clearLastFrame) {
    }
}
