package com.galvalio.o2o.push;

/**
 * 新消息数变化的监听
 */
public interface NewMessageCountListener {

    void onCountChanged(int count);
}
