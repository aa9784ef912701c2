/*
 * Network model for the current user's profile: reads go through UserAPIMyProfile, the User is
 * taken from a UserResponse, and writes of a User go through UserAPIUpdateProfile. A local
 * broadcast fires when the base class reports state 2. initUser lets a caller seed the model with
 * a User before it is ready.
 */
package com.mirero.app.cinema.model;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.mirero.app.cinema.net.UserAPIMyProfile;
import com.mirero.app.cinema.net.UserAPIUpdateProfile;
import com.mirero.app.cinema.net.UserResponse;
import com.mirero.sdk.model.FileNetworkModel;
import com.mirero.sdk.model.NetworkObject;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaServerAPI;

public class UserModel extends FileNetworkModel {
    
    public UserModel(Context context) {
        super(context);
    }
    
    /**
     * Seeds the model only while it is not ready; once it is ready, the user is ignored and false
     * is returned. After the user is stored, getReadOnlyObject is called and its result is
     * discarded.
     */
    public boolean initUser(User user){
        boolean result = false;
        if(!isReady()){
            mObject = user;
            super.getReadOnlyObject();
            result = true;
        }
        return result;
    }

    @Override
    protected void notifyModelChange(int state) {

        // 2: the model has been synced
        if (2 == state) {
            LocalBroadcastManager instance = LocalBroadcastManager.getInstance(mContext.getApplicationContext());

            instance.sendBroadcast(new Intent("com.mirero.app.cinema.USERCHANGED"));
        }
    }



    @Override
    protected WandaServerAPI getReadNetworkApi() {
        return new UserAPIMyProfile(this);
    }

    @Override
    protected NetworkObject getAPIResponse(BasicResponse response) {
        return ((UserResponse) response).mUser;
    }

    @Override
    protected WandaServerAPI getWriteNetworkApi(NetworkObject object) {
        WandaServerAPI api = null;

        // Any object that is not a User, null included, yields a null write API.
        if (null != object && object instanceof User) {
            api = new UserAPIUpdateProfile((User) object);
        }

        return api;
    }
    
    public User getUser() {
        return (User) getReadOnlyObject();
    }
}
