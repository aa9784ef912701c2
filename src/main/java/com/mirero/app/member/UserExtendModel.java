/*
 * Keeps the user's extended profile in a model backed by a local file and the network. It reads
 * the profile through the /userinfo request and keeps only the UserExtend part of the response.
 * initUserExtend seeds the cached object, and forceSyncFromNetwork marks it as never updated
 * before reading it again. A sync that reports status 2 sends a USEREXTENDCHANGED local broadcast.
 */
package com.mirero.app.member;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.mirero.app.member.net.UserAPIMyProfile;
import com.mirero.sdk.model.FileNetworkModel;
import com.mirero.sdk.model.NetworkObject;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaServerAPI;

public class UserExtendModel extends FileNetworkModel {
    
    public UserExtendModel(Context context) {
        
        super(context);
    }
    
    /**
     * Stores the given object only while the model is not ready, and returns whether it did. Once
     * the model is ready, the call changes nothing and returns false.
     */
    public boolean initUserExtend(UserExtend userExtend) {
        boolean ret = false;
        if (!isReady()) {
            mObject = userExtend;
            getReadOnlyObject();
            ret = true;
        }
        return ret;
    }
    
    
    public void forceSyncFromNetwork() {
        
        if (isReady()) {
            // Zeroing the last update time makes the following read see the cached object as never
            // updated. When the model is not ready there is no object to mark, so only the read is
            // made.
            mObject.setLastUpdateTime(0);
        }
        getReadOnlyObject();
    }
    
    public UserExtend getUserExtend() {
        
        return (UserExtend)getReadOnlyObject();
    }
    
    @Override
    protected WandaServerAPI getReadNetworkApi() {
        
        return new UserAPIMyProfile();
    }
    
    @Override
    protected void notifyModelChange(int syncStatus) {
        
        // Only status 2 leads to a broadcast; every other status is ignored. The application
        // context is used so the broadcast manager is not tied to one activity.
        if (syncStatus == 2) {
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(
                    mContext.getApplicationContext());
            lbm.sendBroadcast(new Intent("com.mirero.app.wanhui.USEREXTENDCHANGED"));
        }
    }
    
    @Override
    protected NetworkObject getAPIResponse(BasicResponse response) {
        
        // The cast holds because getReadNetworkApi always builds a UserAPIMyProfile.
        return ((UserAPIMyProfile.UserAPIMyProfileResponse)response).mUserExtend;
    }
}
