/*
 * Base for per-platform authorization. Each instance keeps its state in a private
 * SharedPreferences file named by the subclass and reads the stored authorized flag at
 * construction. The token getters return values only while that flag is set, and saveAuthorization
 * records a new token and sets the flag.
 */
package com.mirero.sns.auth;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class AuthProvider {
    
    protected Context context;
    
    protected boolean authorized = false;
    
    protected SharedPreferences prefs;
    
    protected int platform;
    
    protected AuthCallback listener;
    
    public AuthProvider(Context context, String preferenceName) {
        if(context == null) {
            throw new IllegalArgumentException();
        }
        // Stores the application context rather than the caller's context, such as an Activity.
        this.context = context.getApplicationContext();
        prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        authorized = prefs.getBoolean("is_authorized", false);
    }
    
    public boolean isAuthorized() {
        return authorized;
    }
    
    public String getAccessToken() {
        // Returns null while not authorized, even if an earlier token is still stored.
        return authorized ? prefs.getString("access_token", null) : null;
    }
    
    public String getExpiresIn() {
        return authorized ? prefs.getString("expires_in", null) : null;
    }
    
    public boolean saveAuthorization(String accessToken, String uid, String expiresIn) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("access_token", accessToken);
        editor.putString("uid", uid);
        editor.putString("expires_in", expiresIn);
        editor.putBoolean("is_authorized", true);
        editor.putLong("access_token_valid_time", System.currentTimeMillis());
        // The in-memory flag becomes true before commit runs, so it stays true even when commit
        // returns false.
        this.authorized = true;
        return editor.commit();
    }
}
