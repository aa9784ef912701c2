package com.mirero.sns.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mirero.sns.oauth.SinaOAuthClient;
import com.sina.weibo.sdk.api.share.BaseResponse;

/**
 * Screen that shares to Weibo and receives the answer in onResponse.
 */
public abstract class WeiboShareActivity extends Activity {

    protected SinaOAuthClient mSinaWeiboAuthClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSinaWeiboAuthClient = new SinaOAuthClient(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mSinaWeiboAuthClient != null) {
            mSinaWeiboAuthClient.onSsoAuthReturn(requestCode, resultCode, data);
        }
    }

    /** The answer of Weibo to a share (WBConstants.ErrorCode). */
    public abstract void onResponse(BaseResponse baseResp);
}
