/*
 * Serves the user's member card through FileNetworkModel, giving UserAPIMemberCard as the read
 * request and taking the MemberCard out of its response. When the base class reports change type
 * 2, a local MEMBERCARDCHANGED broadcast is sent.
 */
package com.mirero.app.member;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.mirero.app.member.net.UserAPIMemberCard;
import com.mirero.sdk.model.FileNetworkModel;
import com.mirero.sdk.model.NetworkObject;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaServerAPI;

/**
 * MemberCardModel用于包装处理用户的会员卡数据，提供会员卡相关数据的查询操作和支持数据的后台更新
 */
public class MemberCardModel extends FileNetworkModel {

    public MemberCardModel(Context context) {
        super(context);
    }

    public void forceSyncFromNetwork() {
        if (isReady()) {
            // Sets the loaded object's last update time to 0 before reading; when nothing is
            // loaded yet, only the read is made.
            mObject.setLastUpdateTime(0L);
        }
        super.getReadOnlyObject();
    }

    @Override
    protected WandaServerAPI getReadNetworkApi() {
        return new UserAPIMemberCard();
    }

    @Override
    protected void notifyModelChange(int changeType) {
		// 2: 数据来自网络更新
		if (changeType == 2) {
			LocalBroadcastManager
					.getInstance(mContext.getApplicationContext()).sendBroadcast(new Intent("com.mirero.app.wanhui.MEMBERCARDCHANGED"));
        }
    }

    @Override
    protected NetworkObject getAPIResponse(BasicResponse baseResponse) {
		// Expects an InfoAPIMemberCardResponse; any other response type throws ClassCastException.
		return ((UserAPIMemberCard.InfoAPIMemberCardResponse) baseResponse).mMemberCard;
    }

    public MemberCard getMemberCard() {
        return (MemberCard) getReadOnlyObject();
    }

}
