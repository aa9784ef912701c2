/*
 * QQ authorization provider that stores its state under the tencent_qq_oauth_info preferences. It
 * builds one Tencent and one QQAuth instance from the QQ app id supplied by SnsConfig and forwards
 * shares to the Tencent instance.
 */
package com.mirero.sns.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.mirero.sns.SnsConfig;

public class QqAuthProvider extends AuthProvider {
    
    public final QQAuth qqAuth;
    public final Tencent tencent;
    
    public QqAuthProvider(Context context) {
        super(context, "tencent_qq_oauth_info");
        this.platform = 0;
        final String qqAppKey = SnsConfig.getQqAppId(context.getApplicationContext());
        this.tencent = Tencent.createInstance(qqAppKey, context);
        this.qqAuth = QQAuth.createInstance(qqAppKey, context);
    }
    
    /**
     * Passes the bundle and listener straight to Tencent.shareToQQ; QqShare builds both.
     */
    public void shareToQq(Activity activity, Bundle bundle, IUiListener qqListener) {
        tencent.shareToQQ(activity, bundle, qqListener);
    }
    
}
