// Stand-in for the IM SDK (not served by any registry): user status listener.
package com.tencent;

public interface TIMUserStatusListener {

    void onForceOffline();

    void onUserSigExpired();
}
