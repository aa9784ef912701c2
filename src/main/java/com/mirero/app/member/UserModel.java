/*
 * Holds the user's basic profile. It reads the profile from /userinfo and writes changes to
 * nickname, sex and birthday back through the update request. Each update method takes the
 * writable object, changes one field only if the input passes its check, and passes the object to
 * persistToNetwork. getWriteNetworkApi then turns the object into a JSON string sent under
 * "modifyinfo". A sync with status 2 sends a USERCHANGED local broadcast, and the local file name
 * gets a "wanhui_" prefix.
 */
package com.mirero.app.member;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.mirero.app.member.net.UserAPIMyProfile;
import com.mirero.app.member.net.UserAPIUpdateProfile;
import com.mirero.sdk.model.AbstractNetworkModel;
import com.mirero.sdk.model.FileNetworkModel;
import com.mirero.sdk.model.NetworkObject;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaServerAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserModel extends FileNetworkModel {
    
    /**
     * Request key that carries the JSON string of fields to change.
     */
    public static final String VOLUMN_MODIFY_INFO = "modifyinfo";
    
    public UserModel(Context context) {
        
        super(context);
    }
    
    /**
     * Stores the user only while the model is not ready, and reports whether it did. Once the
     * model is ready, the call is a no-op that returns false.
     */
    public boolean initUser(User user) {
        boolean ret = false;
        if (!isReady()) {
            mObject = user;
            getReadOnlyObject();
            ret = true;
        }
        return ret;
    }
    
    public boolean isWXBindPhone(){
        // True when the cached user has a phone number. TextUtils.isEmpty treats a null phone the
        // same as an empty one.
        return !TextUtils.isEmpty(((User)mObject).getPhone());
    }
    
    @Override
    protected WandaServerAPI getReadNetworkApi() {
        
        return new UserAPIMyProfile();
    }
    
    @Override
    protected WandaServerAPI getWriteNetworkApi(NetworkObject object) {
        
        // Builds a JSON object holding only the fields to send. For example, a user with null
        // nick, sex 2 and null birthday gives {"sex":"2"}, which is sent as a string.
        User user = (User)object;
        JSONObject obj = new JSONObject();
        try {
            
            if (user.getNick() != null && user.getNick() != ((User)mObject).getNick()) {
                obj.put("nickname", user.getNick());
            }
            // Sex is sent only when it is 1 or 2, and then as a decimal string; any other value
            // leaves the key out.
            if (user.getSex() == 2 || user.getSex() == 1) {
                obj.put("sex", Integer.toString(user.getSex()));
            }
            if (user.getBirthday() != null) {
                obj.put("birthday", user.getBirthday());
            }
            
        } catch (JSONException e) {
            // If put throws, the fields added before the exception are still sent.
            e.printStackTrace();
        }
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(VOLUMN_MODIFY_INFO, obj.toString());
        return new UserAPIUpdateProfile(params);
    }
    
    @Override
    protected void notifyModelChange(int syncStatus) {
        
        // Only status 2 sends the broadcast.
        if (syncStatus == 2) {
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(
                    mContext.getApplicationContext());
            lbm.sendBroadcast(new Intent("com.mirero.app.wanhui.USERCHANGED"));
        }
    }
    
    @Override
    protected NetworkObject getAPIResponse(BasicResponse response) {
        
        // The cast holds because getReadNetworkApi always builds a UserAPIMyProfile.
        return ((UserAPIMyProfile.UserAPIMyProfileResponse)response).mUser;
    }
    
    public User getUser() {
        
        return (User)getReadOnlyObject();
    }
    
    /**
     * Throws IllegalArgumentException until the model is ready. A null or empty nick leaves the
     * field unchanged, but the object is still persisted.
     */
    public void updateNick(String nick, AbstractNetworkModel.OnPersistToNetworkFinishListener listener) {
        
        if (!isReady()) {
            
            throw new IllegalArgumentException();
        } else {
            
            User user = (User)getWritableObject();
            if (!TextUtils.isEmpty(nick)) {
                
                user.setNick(nick);
            }
            super.persistToNetwork(user, listener);
        }
    }
    
    /**
     * Throws IllegalArgumentException until the model is ready. Any value other than 1 or 2 is
     * ignored, but the object is still persisted.
     */
    public void updateSex(int sex, AbstractNetworkModel.OnPersistToNetworkFinishListener listener) {
        
        if (!isReady()) {
            
            throw new IllegalArgumentException();
        } else {
            
            User user = (User)getWritableObject();
            if (sex == 2 || sex == 1) {
                
                user.setSex(sex);
            }
            super.persistToNetwork(user, listener);
        }
    }
    
    /**
     * Throws IllegalArgumentException until the model is ready. A null or empty birthday leaves
     * the field unchanged, but the object is still persisted.
     */
    public void updateBirthday(String birthday, AbstractNetworkModel.OnPersistToNetworkFinishListener listener) {
        
        if (!isReady()) {
            
            throw new IllegalArgumentException();
        } else {
            
            User user = (User)getWritableObject();
            if (!TextUtils.isEmpty(birthday)) {
                
                user.setBirthday(birthday);
            }
            super.persistToNetwork(user, listener);
        }
    }
    
    @Override
    protected String getPersistLocalFileName() {
        // Adds "wanhui_" in front of the base class's file name.
        return "wanhui_" + super.getPersistLocalFileName();
    }
}
