package com.galvalio.o2o.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.mirero.base.config.AppContextHolder;
import com.mirero.sdk.message.MessageCenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 新消息数：转发 MessageCenter 查询到的新消息数给各入口视图。
 * 监听以弱引用保存，视图销毁后自动移除。
 */
public class MessageCountManager {

    private static MessageCountManager instance;

    private final List<WeakReference<NewMessageCountListener>> listeners = new ArrayList<>();
    private boolean receiverRegistered;

    private final BroadcastReceiver countReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            notifyCountChanged(intent.getIntExtra(MessageCenter.EXTRA_MESSAGE_COUNT, 0));
        }
    };

    private MessageCountManager() {
    }

    public static synchronized MessageCountManager getInstance() {
        if (instance == null) {
            instance = new MessageCountManager();
        }
        return instance;
    }

    /**
     * The listener gets the last known count at once, then every change.
     */
    public synchronized void addListener(NewMessageCountListener listener) {
        if (listener == null) {
            return;
        }
        registerReceiver();
        listeners.add(new WeakReference<>(listener));
        listener.onCountChanged(MessageCenter.getInstance().getNewMessageCount());
    }

    public synchronized void removeListener(NewMessageCountListener listener) {
        Iterator<WeakReference<NewMessageCountListener>> it = listeners.iterator();
        while (it.hasNext()) {
            NewMessageCountListener l = it.next().get();
            if (l == null || l == listener) {
                it.remove();
            }
        }
    }

    public synchronized void notifyCountChanged(int count) {
        Iterator<WeakReference<NewMessageCountListener>> it = listeners.iterator();
        while (it.hasNext()) {
            NewMessageCountListener l = it.next().get();
            if (l == null) {
                it.remove();
            } else {
                l.onCountChanged(count);
            }
        }
    }

    private void registerReceiver() {
        Context context = AppContextHolder.getContext();
        if (receiverRegistered || context == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(countReceiver,
                new IntentFilter(MessageCenter.ACTION_CHECK_NEW_MESSAGE_SUCCESS));
        receiverRegistered = true;
    }
}
