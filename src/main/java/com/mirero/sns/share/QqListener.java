/*
 * Adapts QQ SDK IUiListener events to a ShareListener. A completed response becomes onSuccess with
 * a code and an optional msg. Parse failures, SDK errors and cancellation all become onFailure.
 */
package com.mirero.sns.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QqListener implements IUiListener{

    /**
     * May be null; every handler checks it and then does nothing.
     */
    ShareListener callback;
    
    public QqListener(ShareListener callback) {
        this.callback = callback;
    }
    
    @Override
    public void onComplete(Object response) {
        try {
            JSONObject json = (JSONObject)response;
            int code = json.getInt("");
            String msg = null;
            if(json.has("msg")) {
                msg = json.getString("msg");
            }
            if(callback != null) {
                callback.onSuccess(code, msg);
            }
        } catch (JSONException e) {
            if(callback != null) {
                callback.onFailure(-1, e.getMessage());
            }
        } catch (ClassCastException e) {
            if(callback != null) {
                callback.onFailure(-1, e.getMessage());
            }
        }
    }

    @Override
    public void onError(UiError e) {
        if(callback != null) {
            callback.onFailure(e.errorCode, e.errorDetail);
        }
    }

    @Override
    public void onCancel() {
        if(callback != null) {
            // Cancellation shares code -1 with the parse failures but carries a null message.
            callback.onFailure(-1, null);
        }
    }

}
