package com.jalbemex.frm.utils;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * Registry of handlers that receive the map framework's notifications (download progress etc.).
 */
public class Handlerlist {

    private static Handlerlist sInstance;

    private final ArrayList<Handler> mHandlers = new ArrayList<Handler>();

    public static synchronized Handlerlist getInstance() {
        if (sInstance == null) {
            sInstance = new Handlerlist();
        }
        return sInstance;
    }

    public synchronized void register(Handler handler) {
        if (handler != null && !mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public synchronized void remove(Handler handler) {
        mHandlers.remove(handler);
    }

    /** Sends a message with the given what, arg1, arg2 and obj to every registered handler. */
    public synchronized void notifications(int what, int arg1, int arg2, Object obj) {
        for (int i = 0; i < mHandlers.size(); i++) {
            Message msg = Message.obtain(mHandlers.get(i), what, arg1, arg2, obj);
            msg.sendToTarget();
        }
    }
}
