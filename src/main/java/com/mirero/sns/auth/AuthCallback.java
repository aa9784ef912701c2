/*
 * Callbacks for an authorization flow: cancel, error with code, message and exception, and
 * starting authorization with a provider.
 */
package com.mirero.sns.auth;

import android.app.Activity;

public interface AuthCallback {
    
    public void onCancel();
    
    public void onError(int errorCode, String errorMessage, Exception exception);
    
    public void startAuthorize(Activity activity, AuthProvider provider);
}
