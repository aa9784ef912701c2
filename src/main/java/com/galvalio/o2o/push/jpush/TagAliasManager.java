package com.galvalio.o2o.push.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.mirero.log.WdLog;

/**
 * Takes the results of JPush tag and alias operations: logs them and keeps the last result of
 * each kind.
 */
public class TagAliasManager {

    private static final String TAG = "push";

    private static final TagAliasManager instance = new TagAliasManager();

    private JPushMessage lastTagResult;
    private JPushMessage lastCheckTagResult;
    private JPushMessage lastAliasResult;

    private TagAliasManager() {
    }

    public static TagAliasManager getInstance() {
        return instance;
    }

    public void handleTagOperatorResult(Context context, JPushMessage message) {
        if (message == null) {
            return;
        }
        lastTagResult = message;
        if (message.getErrorCode() == 0) {
            WdLog.info(TAG, "tag operation " + message.getSequence() + " done, tags: " + message.getTags());
        } else {
            WdLog.info(TAG, "tag operation " + message.getSequence() + " failed, errorCode: " + message.getErrorCode());
        }
    }

    public void handleCheckTagOperatorResult(Context context, JPushMessage message) {
        if (message == null) {
            return;
        }
        lastCheckTagResult = message;
        if (message.getErrorCode() == 0) {
            WdLog.info(TAG, "tag " + message.getCheckTag() + " bound: " + message.getTagCheckStateResult());
        } else {
            WdLog.info(TAG, "check tag operation " + message.getSequence() + " failed, errorCode: " + message.getErrorCode());
        }
    }

    public void handleAliasOperatorResult(Context context, JPushMessage message) {
        if (message == null) {
            return;
        }
        lastAliasResult = message;
        if (message.getErrorCode() == 0) {
            WdLog.info(TAG, "alias operation " + message.getSequence() + " done, alias: " + message.getAlias());
        } else {
            WdLog.info(TAG, "alias operation " + message.getSequence() + " failed, errorCode: " + message.getErrorCode());
        }
    }

    public JPushMessage getLastTagResult() {
        return lastTagResult;
    }

    public JPushMessage getLastCheckTagResult() {
        return lastCheckTagResult;
    }

    public JPushMessage getLastAliasResult() {
        return lastAliasResult;
    }
}
