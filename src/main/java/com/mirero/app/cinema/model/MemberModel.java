/*
 * Member data model built on FileNetworkModel: reads go out through a UserAPIMember request, the
 * member object is taken from its response, and once the base class reports state 2 a local
 * broadcast tells listeners the member has changed. getMember casts the base class's read-only
 * object to Member.
 */
package com.mirero.app.cinema.model;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.mirero.app.cinema.net.UserAPIMember;
import com.mirero.sdk.model.FileNetworkModel;
import com.mirero.sdk.model.NetworkObject;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaServerAPI;

public class MemberModel extends FileNetworkModel {

    public MemberModel(Context context) {
        super(context);
    }

    @Override
    protected WandaServerAPI getReadNetworkApi() {
        return new UserAPIMember();
    }

    @Override
    protected NetworkObject getAPIResponse(BasicResponse response) {
        // The cast throws ClassCastException unless the response is a UserAPIMemberResponse, so it
        // relies on the response coming from the request built above.
        return ((UserAPIMember.UserAPIMemberResponse) response).mMember;
    }
    
   
    @Override
    protected void notifyModelChange(int state) {

        // 2: the model has been synced
        if (2 == state) {
            LocalBroadcastManager instance = LocalBroadcastManager.getInstance(mContext.getApplicationContext());

            instance.sendBroadcast(new Intent("com.mirero.app.cinema.MEMBERCHANGED"));
        }
    }
    
    public Member getMember() {
        return (Member) getReadOnlyObject();
    }
}
