/*
 * Holds a reply with separate display text and spoken text, plus a playing flag whose changes are
 * reported to one optional PlayListener.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.PlayListener;

/**
 * 接收到的来自语音管家文本消息
 */
public class MessageReceiveModel extends ParentModel {
    /**
     * 显示文本
     */
    private String tipContent;
    /**
     * 播放文本
     */
    private String voiceContent;
    /**
     * 是否正在播放
     */
    private boolean isPlaying;

    private PlayListener mListener;

    public MessageReceiveModel(String tipContent, String voiceContent) {
        this.tipContent = tipContent;
        this.voiceContent = voiceContent;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Notifies the listener before storing the flag, so inside onStart or onStop isPlaying still
     * returns the old value. It fires on every call, even when the state does not change, and with
     * no listener only the flag changes.
     */
    public void setPlaying(boolean playing) {
        if (mListener != null) {
            if (playing) {
                mListener.onStart();
            } else {
                mListener.onStop();
            }
        }

        isPlaying = playing;
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setPlayListener(PlayListener listener) {
        mListener = listener;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    public String getTipContent() {
        return tipContent;
    }

    public String getVoiceContent() {
        return voiceContent;
    }
}
