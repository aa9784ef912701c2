// Stand-in for the live video player SDK (not served by any registry): player settings holder.
package com.tencent.rtmp;

public class TXLivePlayConfig {

    private boolean autoAdjustCacheTime;
    private float maxAutoAdjustCacheTime;
    private float minAutoAdjustCacheTime;

    public void setAutoAdjustCacheTime(boolean autoAdjustCacheTime) {
        this.autoAdjustCacheTime = autoAdjustCacheTime;
    }

    public void setMaxAutoAdjustCacheTime(float maxAutoAdjustCacheTime) {
        this.maxAutoAdjustCacheTime = maxAutoAdjustCacheTime;
    }

    public void setMinAutoAdjustCacheTime(float minAutoAdjustCacheTime) {
        this.minAutoAdjustCacheTime = minAutoAdjustCacheTime;
    }
}
