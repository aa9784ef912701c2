/*
 * Receives JPush tag and alias operation results and hands each one, with its context, to the
 * TagAliasManager singleton. In all three callbacks the manager handles the result first and the
 * base JPushMessageReceiver implementation runs afterwards.
 */
package com.galvalio.o2o.push.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class TagAliasReceiver  extends JPushMessageReceiver {



    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasManager.getInstance().handleTagOperatorResult(context,jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasManager.getInstance().handleCheckTagOperatorResult(context,jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasManager.getInstance().handleAliasOperatorResult(context,jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }
}
