/*
 * Sends images to chat apps. sendBitmap builds a WeChat image message with a 100x100 thumbnail and
 * picks the chat or timeline scene from its flag. shareImageToQq passes a local image path in a
 * Bundle to the QQ provider.
 */
package com.galvalio.o2o.business.laboratory.starface.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.galvalio.event.utils.Md5Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mirero.pay.wxpay.Util;
import com.mirero.sns.SnsConfig;
import com.mirero.sns.auth.QqAuthProvider;
import com.mirero.sns.share.QqListener;

public class WeChatShare {

    public static void shareBitmapToFriends(Activity activity, Bitmap bitmap) {
        sendBitmap(activity, bitmap, false);
    }

    public static void shareBitmapToTimeline(Activity activity, Bitmap bitmap) {
        sendBitmap(activity, bitmap, true);
    }


    private static void sendBitmap(Activity activity, Bitmap bitmap, boolean timeline) {
        // A new API handle is created and registered with the app id on each share.
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), SnsConfig.getAppId(activity.getApplicationContext()), false);
        api.registerApp(SnsConfig.getAppId(activity.getApplicationContext()));
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // Throws on a null bitmap, so callers must check first, as the share-sheet listeners do.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Package name plus the current millis gives each request its own transaction id, except
        // for two sends within the same millisecond.
        req.transaction = Md5Utils.md5(activity.getPackageName() + String.valueOf(System.currentTimeMillis()));
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }


    public static void shareImageToQq(final Activity activity, String imagePath) {
        final Bundle bundle = new Bundle();
        bundle.putString("imageLocalUrl", imagePath);
        // The name sent is the app label read from the application info.
        bundle.putString("appName", activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString());
        bundle.putInt("req_type", 5);//5表示分享图片
        bundle.putInt("cflag",1);
        QqAuthProvider provider = new QqAuthProvider(activity);
        // imagePath is passed on as is, even when it is null.
        provider.shareToQq(activity, bundle, new QqListener(null));
    }


}
