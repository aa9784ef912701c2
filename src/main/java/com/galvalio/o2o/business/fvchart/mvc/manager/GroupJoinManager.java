package com.galvalio.o2o.business.fvchart.mvc.manager;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;

/**
 * Joins a room's chat group. A group that no longer exists means the live is over.
 */
public class GroupJoinManager {

    public interface JoinGroupCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    /** A join that also hears of a live that is over. */
    public interface GroupJoinCallback extends JoinGroupCallback {
        void onLiveOver();
    }

    private final boolean retryOnce;

    /**
     * @param retryOnce whether a failed join (other than a live that is over) is tried once more
     */
    public GroupJoinManager(boolean retryOnce) {
        this.retryOnce = retryOnce;
    }

    public void joinGroup(String groupId, JoinGroupCallback callback) {
        join(groupId, callback, retryOnce);
    }

    private void join(final String groupId, final JoinGroupCallback callback, final boolean retry) {
        TIMManager.getInstance().applyJoinGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (code == TIMManager.ERR_GROUP_NOT_FOUND && callback instanceof GroupJoinCallback) {
                    ((GroupJoinCallback) callback).onLiveOver();
                } else if (retry && code != TIMManager.ERR_GROUP_NOT_FOUND) {
                    join(groupId, callback, false);
                } else {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }
}
