// Stand-in for the IM SDK (not served by any registry): connection state listener.
package com.tencent;

public interface TIMConnListener {

    void onConnected();

    void onDisconnected(int code, String desc);
}
