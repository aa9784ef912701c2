/*
 * Static helpers that turn share requests into QQ SDK bundles and send them through a
 * QqAuthProvider, plus a check for the QQ app. Each send wraps the caller's ShareListener in a new
 * QqListener and passes it with the bundle to provider.shareToQq. It then returns that same
 * QqListener to the caller.
 */
package com.mirero.sns.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.mirero.sns.auth.QqAuthProvider;

public class QqShare {
    
    /**
     * Same as doShareToQq; the returned QqListener is the one the SDK was given.
     */
    public static QqListener shareToQq(Activity activity, ShareContent content, ShareListener listener, QqAuthProvider provider) {
        return doShareToQq(activity, content, listener, provider);
    }
    
    public static QqListener shareImageToQq(Activity activity, String imageLocation, ShareListener listener, QqAuthProvider provider) {
        QqListener qqConnectListener = new QqListener(listener);
        Bundle imageBundle = buildQqImageBundle(imageLocation);
        provider.shareToQq(activity, imageBundle, qqConnectListener);
        return qqConnectListener;
    }
    
    /**
     * Asks PackageManager for the com.tencent.mobileqq package; a NameNotFoundException leaves
     * packageInfo null, so the result is false rather than an exception.
     */
    public static boolean isQqInstalled(Context context) {
        PackageManager manager = context.getPackageManager();
        boolean hasQq = false;
        PackageInfo packageInfo = null;
        try {
            packageInfo = manager.getPackageInfo("com.tencent.mobileqq", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if(packageInfo != null) {
            hasQq = true;
        }
        return hasQq;
    }
    
    private static QqListener doShareToQq(Activity activity, ShareContent content, ShareListener listener, QqAuthProvider provider) {
        QqListener qqConnectListener = new QqListener(listener);
        Bundle shareBundle = buildQqBundle(content);
        provider.shareToQq(activity, shareBundle, qqConnectListener);
        return qqConnectListener;
    }
    
    private static Bundle buildQqBundle(ShareContent content) {
        Bundle params = new Bundle();
        // A non-empty musicDataUrl alone selects the audio request; a share that has both music
        // and a targetUrl still sends the targetUrl below.
        if(!TextUtils.isEmpty(content.musicDataUrl)) {
            // audio share
            params.putInt("req_type", 2);
            params.putString("audio_url", content.musicDataUrl);
        } else {
            // default share
            params.putInt("req_type", 1);
        }
        
        // Each optional field is added only when non-empty, so content with only a title yields a
        // bundle holding req_type and title; the description travels under the summary key.
        if(!TextUtils.isEmpty(content.title) ) {
            params.putString("title", content.title);
        }
        if(!TextUtils.isEmpty(content.imageUrl)) {
            params.putString("imageUrl", content.imageUrl);
        }
        if(!TextUtils.isEmpty(content.targetUrl)) {
            params.putString("targetUrl", content.targetUrl);
        }
        if(!TextUtils.isEmpty(content.description)) {
            params.putString("summary", content.description);
        }
        return params;
    }
    
    private static Bundle buildQqImageBundle(String imageLocation) {
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", imageLocation);
        // local image share
        params.putInt("req_type", 5);
        return params;
    }
}
