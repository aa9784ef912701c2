/*
 * Receives a share's outcome, success or failure, with a code and message.
 */
package com.mirero.sns.share;

public interface ShareListener {

    public void onSuccess(int code, String message);
    
    public void onFailure(int code, String message);
}
