package com.mirero.sns.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.mirero.sns.wxapi.WeChatUtils;

/**
 * Shares to WeChat with a ShareCallback; the WeChat app's answer arrives through WeChatActivity.
 */
public class WeChatShareUtil {

    public static ShareContent getWebPageShareContent(String webUrl, String title, String description, Bitmap image) {
        return WeChatShare.buildShareContent(webUrl, title, description, image);
    }

    /**
     * Returns false and shows the not-installed toast (an id of 0 shows none) when WeChat is
     * missing; otherwise sends to the timeline (friendsCircle) or a chat.
     */
    public static boolean share(Activity activity, ShareContent content, final ShareCallback callback,
            boolean friendsCircle, boolean isMusic, int notInstalledToastResId) {
        if (!WeChatUtils.isWeChatInstalled(activity)) {
            if (notInstalledToastResId != 0) {
                Toast.makeText(activity.getApplicationContext(), notInstalledToastResId, Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return WeChatShare.shareToWeChat(activity, content, new ShareListener() {
            @Override
            public void onSuccess(int code, String message) {
                if (callback != null) {
                    callback.OnSentComplete(code, message);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (callback != null) {
                    callback.OnSentFailed(code, message);
                }
            }
        }, friendsCircle, isMusic);
    }
}
